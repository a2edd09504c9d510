/*
 * Stand-in for the BlackBerry phone's API: a new message for the Messages app.
 */
package net.rim.blackberry.api.invoke;

public class MessageArguments
{
  final String to;
  final String subject;
  final String body;

  public MessageArguments(String arg, String to, String subject, String body)
  {
    this.to = to;
    this.subject = subject;
    this.body = body;
  }
}
