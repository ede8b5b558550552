package oracle.sysman.emSDK.xml;

/**
 * An XML element that writes itself through an XmlPrintWriter.
 */
public interface XmlPrintable
{
  void printXml(XmlPrintWriter pw);
}
