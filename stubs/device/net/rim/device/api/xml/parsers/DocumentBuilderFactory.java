/*
 * Stand-in for the BlackBerry phone's API: the XML parser factory, handing on to the JDK's.
 */
package net.rim.device.api.xml.parsers;

import javax.xml.parsers.ParserConfigurationException;

public class DocumentBuilderFactory
{
  public static DocumentBuilderFactory newInstance()
  {
    return new DocumentBuilderFactory();
  }

  public DocumentBuilder newDocumentBuilder() throws ParserConfigurationException
  {
    return new DocumentBuilder(javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder());
  }
}
