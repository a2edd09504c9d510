/*
 * Stand-in for the BlackBerry phone's API: starts another application. The Messages app is the
 * console, which prints the new message.
 */
package net.rim.blackberry.api.invoke;

public final class Invoke
{
  public static void invokeApplication(int appType, MessageArguments args)
  {
    System.out.println("[Messages] New message\nTo: " + args.to + "\nSubject: " + args.subject + "\n" + args.body);
  }
}
