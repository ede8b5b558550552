package oracle.sysman.emSDK.emd.dtd;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 *  This is the tag used for returning the key values for a given alert for the EMDMain from the metric threads.
 *
 *   <AlertContext COLUMN_NAME="name" COLUMN_VALUE="value" COLUMN_TYPE="type"/>
 *              <!ELEMENT AlertContext EMPTY>
 *              <!ATTLIST AlertContext
 *              COLUMN_NAME CDATA #REQUIRED     The name of the column from which the key value was got.
 *              COLUMN_VALUE CDATA #REQUIRED    Can be the actual key value or the alias value used by the user to refer to the keys list.
 *              COLUMN_TYPE CDATA #IMPLIED      The type of the column.
 *              >
 */
public class AlertContext implements XmlPrintable, XmlParseable
{
  public static final String  TAGNAME     = "AlertContext";
  private static final String ATTR_COLNAME   = "COLUMN_NAME";
  private static final String ATTR_COLTYPE   = "COLUMN_TYPE";
  private static final String ATTR_COLVALUE = "COLUMN_VALUE";
  private String              m_columnName  = null;
  private String              m_columnValue = null;
  /**
   * Index into Metric.TYPES, which printXml uses directly, so any value set here must be a valid
   * index there.
   */
  private int                 m_columnType  = 0;
  private static final Category m_log = Category.getInstance("emSDK.metric");

  /**
   * Constructor
   */
  public AlertContext()
  {
  }
  /**
  * Constructor - given column name and value
  * @param columnName
  * @param typeId
  * @param columnValue
  */
  public AlertContext(String columnName, int typeId, String columnValue)
  {
    // typeId is stored as given; init rejects -1, but this constructor does not check it.
    m_columnName = columnName;
    m_columnType = typeId;
    m_columnValue = columnValue;
  }
  /**
  * Initialize the alertcontext with info. from the XML string
  * @param atts The XML attribute list
  */
  public void init( Attributes atts ) throws SAXException
  {
    m_columnName = atts.getValue( ATTR_COLNAME );
    m_columnValue = atts.getValue( ATTR_COLVALUE);
    m_columnType  = Metric.getTypeId(atts.getValue( ATTR_COLTYPE));
    // A missing or empty COLUMN_NAME is reported before any type error. COLUMN_VALUE is never
    // checked and may stay null.
    if( (m_columnName != null) && !m_columnName.equals("") )
    {
      // -1 marks an unknown type
      if (m_columnType == -1)
        throw new SAXException("Invalid type value : " + atts.getValue( ATTR_COLTYPE) +
                                   " in "+ TAGNAME);
    }
    else
    {
      throw new SAXException("Invalid value for " + ATTR_COLNAME + " in "+ TAGNAME);
    }

  }
  /**
   * Set the column value
   * @param columnValue The value of the column
   */
  public void setColumnValue(String columnValue)
  {
    m_columnValue = columnValue;
  }

  /**
   * Get the column name
   * @return The column name
   */
   public String getColumnName()
   {
       return m_columnName;
   }
   /**
   * Get the column value
   * @return The column value
   */
   public String getColumnValue()
   {
       return m_columnValue;
   }
   /**
   * Get the column type
   * @return columnType
   */
   public int getColumnType()
   {
       return m_columnType;
   }
  /**
    * Print the XML contents of the alert context - ie column name, column value and column type
    * @param pw the XML stream
  */
  public void printXml(XmlPrintWriter pw)
  {
    pw.print( '<' );
    pw.print( TAGNAME );
    pw.printAttr( ATTR_COLNAME, m_columnName);
    pw.printAttr( ATTR_COLVALUE, m_columnValue);
    // The type is written by its name in Metric.TYPES rather than as a number.
    pw.printAttr( ATTR_COLTYPE, Metric.TYPES[m_columnType]);
    pw.println("/>");
  }


}
