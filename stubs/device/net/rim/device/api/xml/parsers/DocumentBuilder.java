/*
 * Stand-in for the BlackBerry phone's API: the XML parser, handing on to the JDK's.
 */
package net.rim.device.api.xml.parsers;

import java.io.IOException;
import java.io.InputStream;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

public class DocumentBuilder
{
  private final javax.xml.parsers.DocumentBuilder builder;

  DocumentBuilder(javax.xml.parsers.DocumentBuilder builder)
  {
    this.builder = builder;
  }

  public boolean isValidating()
  {
    return builder.isValidating();
  }

  public Document parse(InputStream in) throws SAXException, IOException
  {
    return builder.parse(in);
  }
}
