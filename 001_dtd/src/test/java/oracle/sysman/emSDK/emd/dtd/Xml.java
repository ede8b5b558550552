/*
 * Test helper that turns XML text into SAX attribute sets in document order and prints
 * XmlPrintable elements to a string for a chosen server version; init hands the first tag's
 * attributes to an XmlParseable and returns the same object.
 */
package oracle.sysman.emSDK.emd.dtd;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.AttributesImpl;
import org.xml.sax.helpers.DefaultHandler;

/** Reads tags with the JDK's SAX parser and prints elements, as a host program does. */
final class Xml
{
  /** The attributes of each element in the text, in document order */
  static List<Attributes> read(String xml) throws Exception
  {
    List<Attributes> tags = new ArrayList<>();
    // The text is wrapped in a root element so that several sibling tags form one well-formed
    // document; the root's own tag is then skipped.
    SAXParserFactory.newInstance().newSAXParser().parse(
      new InputSource(new StringReader("<root>" + xml + "</root>")), new DefaultHandler()
      {
        public void startElement(String uri, String local, String name, Attributes atts)
        {
          // SAX allows the parser to reuse its Attributes object after the callback, so each one
          // is copied into an AttributesImpl.
          if (!name.equals("root"))
            tags.add(new AttributesImpl(atts));
        }
      });
    return tags;
  }

  static <T extends XmlParseable> T init(T element, String xml) throws Exception
  {
    // Only the first tag's attributes are used; any further tags in the text are read but ignored.
    element.init(read(xml).get(0));
    return element;
  }

  static String print(XmlPrintable element, String serverVersion)
  {
    StringWriter out = new StringWriter();
    XmlPrintWriter pw = new XmlPrintWriter(out, serverVersion);
    element.printXml(pw);
    // PrintWriter may hold output in its buffer, so it is flushed before the text is read.
    pw.flush();
    return out.toString();
  }
}
