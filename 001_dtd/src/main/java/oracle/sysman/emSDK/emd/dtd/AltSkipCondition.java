package oracle.sysman.emSDK.emd.dtd;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * 
 * AltSkipCondition XML element
 */
public class AltSkipCondition implements XmlPrintable, XmlParseable
{
   static final String TAGNAME = "AltSkipCondition";

   private static final String ATTR_METRIC = "METRIC";
   private static final String ATTR_COLUMN = "COLUMN";
   private static final String ATTR_ASSOCTARGET = "ASSOC_TARGET";

   /**
    * The name of skip condition metric
    */
   private String m_metric = null;

   /**
    * The name of skip condition column
    */
   private String m_column = null;

   /**
    * The name of association target
    */
   private String m_assocTarget = null;

   /**
    * Reads the element's attributes. METRIC and COLUMN are required; a missing or empty value for
    * either aborts parsing, and both cases are reported as a null value.
    */
   public void init(Attributes attribs) throws SAXException
   {
      m_metric = attribs.getValue(ATTR_METRIC);

      if (m_metric == null || m_metric.equals(""))
         throw new SAXException(TAGNAME + " given null attribute value for " + ATTR_METRIC);

      m_column = attribs.getValue(ATTR_COLUMN);

      if (m_column == null || m_column.equals(""))
         throw new SAXException(TAGNAME + " given null attribute value for " + ATTR_COLUMN);

      // ASSOC_TARGET is optional and stays null when the attribute is absent.
      m_assocTarget = attribs.getValue(ATTR_ASSOCTARGET);
   }

   // -------------------------------------------------------------------------
   // Get/Set methods
   // -------------------------------------------------------------------------
   /**
    * Get metric of skip condition
    * 
    * @return String metric name
    */
   public String getMetric()
   {
      return m_metric;
   }

   /**
    * Get column of skip condition
    * 
    * @return String column name
    */
   public String getColumn()
   {
      return m_column;
   }

   /**
    * Get assocoated target of skip condition
    * 
    * @return String assocoated target name
    */
   public String getAssocTarget()
   {
      return m_assocTarget;
   }

   // -------------------------------------------------------------------------
   // Printers
   // -------------------------------------------------------------------------
   public void printXml(XmlPrintWriter pw)
   {
      // boolean flag to indicate whether the server is 10.2+
      // if the server version is later than 10.2, then we need to print
      // some additional data
      boolean is102server = pw.compareServerVersion("10.2");

      pw.printIndent();

      pw.print('<');
      pw.print(TAGNAME);

      // METRIC and COLUMN are written for every server version. Only ASSOC_TARGET depends on the
      // version, so for older servers a parsed association target is not written back out.
      pw.printAttr(ATTR_METRIC, m_metric);
      pw.printAttr(ATTR_COLUMN, m_column);

      // the assoc_target attribute is not supported before 10.2
      if (is102server)
      {
         pw.printAttr(ATTR_ASSOCTARGET, m_assocTarget);
      }

      pw.println("/>");
   }
}
