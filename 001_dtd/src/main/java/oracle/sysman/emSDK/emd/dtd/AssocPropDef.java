package oracle.sysman.emSDK.emd.dtd;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * 
 * AssocPropDef XML element.
 */
public class AssocPropDef implements XmlPrintable, XmlParseable
{
   static final String TAGNAME = "AssocPropDef";

   private static final String ATTR_NAME = "NAME";
   private static final String ATTR_REQUIRED = "REQUIRED";

   /**
    * The name of the property definition
    */
   private String m_name = null;

   /**
    * Whether it is required or not
    */
   private boolean m_bRequired = false;

   /**
    * Default constructor, required by parseXml()
    */
   public AssocPropDef()
   {
   }

   /**
    * Short cut constructor for one or the other
    * 
    * @param name  String the name of AssocMonPropDef
    * @param required boolean the boolean indicator of whether it is required or not.
    * 
    * @throws IllegalArgumentException  for bad argument
    */
   public AssocPropDef(String name, boolean required) throws IllegalArgumentException
   {
      this();

      // Same rule as init, in that the name must be non-empty, but a constructor caller gets an
      // IllegalArgumentException rather than a SAXException.
      if (name == null || name.equals(""))
         throw new IllegalArgumentException("Invalid value for " + ATTR_NAME + " in " + TAGNAME);

      m_name = name;
      m_bRequired = required;
   }

   // -------------------------------------------------------------------------
   // XML parser support
   // -------------------------------------------------------------------------
   public void init(Attributes attribs) throws SAXException
   {
      m_name = attribs.getValue(ATTR_NAME);
      // Boolean.valueOf gives true only for "true" in any letter case. A missing attribute or any
      // other text, such as "yes" or "1", gives false.
      m_bRequired = Boolean.valueOf(attribs.getValue(ATTR_REQUIRED)).booleanValue();

      // Both fields are assigned before this check, so when it throws, this object already holds
      // the rejected name and the parsed flag.
      if (m_name == null || m_name.equals(""))
         throw new SAXException("Invalid value for " + ATTR_NAME + " in " + TAGNAME);
   }

   // -------------------------------------------------------------------------
   // Get methods
   // -------------------------------------------------------------------------
   /**
    * Get name of AssocMonPropDef
    * 
    * @return String name of AssocMonPropDef that was set.
    */
   public String getName()
   {
      return m_name;
   }

   /**
    * Indicate whether AssocMonPropDef is required
    * 
    * @return boolean flag of requirement
    */
   public boolean isRequired()
   {
      return m_bRequired;
   }

   /**
    * Print format of AssocMonPropDef
    * 
    * @param pw The XmlPrintWriter
    */
   public void printXml(XmlPrintWriter pw)
   {
      pw.printIndent();

      pw.print('<');
      pw.print(TAGNAME);

      pw.printAttr(ATTR_NAME, m_name);
      pw.printAttr(ATTR_REQUIRED, m_bRequired);

      pw.println("/>");
   }
}
