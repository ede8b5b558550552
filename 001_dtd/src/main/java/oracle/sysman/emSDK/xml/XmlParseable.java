package oracle.sysman.emSDK.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * An XML element that is read from the attributes of its tag. Implementations have a parameterless
 * constructor, so a parser can make one by tag name and then call init.
 */
public interface XmlParseable
{
  void init(Attributes atts) throws SAXException;
}
