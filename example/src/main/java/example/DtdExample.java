/*
 * Builds objects from an XML file by mapping each tag name to a class in the DTD package and
 * giving it the tag's attributes. AlertContext elements are attached to the last Alert seen, and
 * AssocPropDef elements to the last AssocTarget; every other element goes into a top-level list in
 * file order. main parses the file named by args[0], prints each top-level element for the server
 * version in args[1], and then prints the SQL and parameters of each AssocTarget for the target
 * type in args[2].
 */
package example;

import java.io.File;
import java.io.OutputStreamWriter;
import java.util.Vector;

import javax.xml.parsers.SAXParserFactory;

import oracle.sysman.emSDK.emd.dtd.Alert;
import oracle.sysman.emSDK.emd.dtd.AlertContext;
import oracle.sysman.emSDK.emd.dtd.AssocPropDef;
import oracle.sysman.emSDK.emd.dtd.AssocTarget;
import oracle.sysman.emSDK.emd.dtd.SqlGenerator;
import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the metadata elements of an XML file, prints them back for a server version, and prints
 * the association definition SQL of each AssocTarget for a target type.
 * Usage: DtdExample FILE SERVER_VERSION TARGET_TYPE
 */
public class DtdExample extends DefaultHandler
{
  private static final String DTD_PACKAGE = "oracle.sysman.emSDK.emd.dtd.";

  // Elements that are not nested in another one, in file order
  private Vector m_elements = new Vector();
  /**
   * The latest Alert seen; later AlertContext elements are added to it.
   */
  private Alert m_alert = null;
  private AssocTarget m_assocTarget = null;

  public void startElement(String uri, String localName, String qName, Attributes atts)
    throws SAXException
  {
    XmlParseable element;
    try
    {
      // A tag such as "Alert" becomes an instance of the Alert class in the DTD package, which
      // needs a no-argument constructor.
      element = (XmlParseable) Class.forName(DTD_PACKAGE + qName).getDeclaredConstructor()
        .newInstance();
    }
    catch (ReflectiveOperationException e)
    {
      // a container tag that is no element class
      return;
    }
    element.init(atts);
    if (element instanceof AlertContext)
      m_alert.addAlertContext((AlertContext) element);
    else if (element instanceof AssocPropDef)
      m_assocTarget.addAssocPropDef((AssocPropDef) element);
    else
      m_elements.add(element);
    // Set only after the element is stored, so that child elements read later attach to it.
    if (element instanceof Alert)
      m_alert = (Alert) element;
    if (element instanceof AssocTarget)
      m_assocTarget = (AssocTarget) element;
  }

  public static void main(String[] args) throws Exception
  {
    DtdExample handler = new DtdExample();
    try
    {
      SAXParserFactory.newInstance().newSAXParser().parse(new File(args[0]), handler);
    }
    catch (SAXException e)
    {
      System.err.println(e.getMessage());
      // On a parse error, the message is printed and the program exits with status 1, with no
      // output.
      System.exit(1);
    }
    XmlPrintWriter pw = new XmlPrintWriter(new OutputStreamWriter(System.out), args[1]);
    for (int i = 0; i < handler.m_elements.size(); i++)
      ((XmlPrintable) handler.m_elements.elementAt(i)).printXml(pw);
    for (int i = 0; i < handler.m_elements.size(); i++)
    {
      if (handler.m_elements.elementAt(i) instanceof AssocTarget)
      {
        SqlGenerator sql = new SqlGenerator();
        ((AssocTarget) handler.m_elements.elementAt(i)).writeSQL(sql, args[2]);
        pw.print(sql.getSql());
        // Parameters are printed as an SQL comment line, so the whole output stays valid SQL.
        pw.println("-- parameters: " + sql.getParams());
      }
    }
    // Output held in the writers' buffers reaches standard output only when flushed.
    pw.flush();
  }
}
