package oracle.sysman.emSDK.emd.dtd;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Represents an aggregate column for a Report
 * Note that to be called XmlPrintable and XmlParseable, it should have
 *      a parameterless constructor and implement init(Attributes) and
 *      printXml(XMLPrintWriter)
 */
public class AggregateColumn implements XmlPrintable, XmlParseable
{
  /**  XML tag name for AggregateColumn */
  static final String TAGNAME = "AggregateColumn";

  private static final String ATTR_NAME         = "NAME";

  private static final String ATTR_COLUMN_NAME  = "COLUMN_NAME";
  private static final String ATTR_OPERATOR     = "OPERATOR";

  /**  The user-defined name of the aggregated column */
  private String     m_name         = null;
  /** The name of the column or computed alias (set up internally by the metric) that this aggregate column
      will be operated on */
  private String  m_columnName      = null;
  /** A string representation (i.e. MAX, MIN, SUM, count, AVG) of the operation (query expression) to be performed */
  private String m_strOperator      = "SUM";
  /** corresponding int value for the operation to be performed;
      SUM(0), MAX(1), MIN(2), AVG(3), COUNT(4) */
  private int        m_operator     = SUM;

  /**
   * Each constant is the index of its name in OPERATORS; setOperator(int) relies on this to keep
   * m_operator and m_strOperator in step.
   */
  public static final int SUM   = 0;
  public static final int MAX   = 1;
  public static final int MIN   = 2;
  public static final int AVG   = 3;
  public static final int COUNT = 4;

  public static final String[] OPERATORS = {"SUM", "MAX", "MIN", "AVG", "COUNT"};

  /**
   * Initializes this object from the specified XML attribute list
   * @param attribs The XML attributes
   */
  public void init( Attributes attribs )throws SAXException
  {
    // NAME is checked before COLUMN_NAME, and the operator is set last, so an invalid OPERATOR
    // throws after both names have been stored.
    m_name = attribs.getValue( ATTR_NAME);
    if (m_name==null || m_name.equals(""))
        throw new SAXException("AggregateColumn given null attribute value for NAME" );
    m_columnName = attribs.getValue( ATTR_COLUMN_NAME);
    if (m_columnName == null || m_columnName.equals(""))
        throw new SAXException("AggregateColumn given null attribute value for COLUMN_NAME" );

    // Will use SUM operator as default if unspecified by user
    String strOp = attribs.getValue(ATTR_OPERATOR);
    setOperator(strOp);
  }

  /**
   * Sets the operator for this aggregate column
   * @param operator
   * @throws SAXException
   */
  public void setOperator(int operator) throws SAXException
  {
    // Rejects anything outside 0 to OPERATORS.length - 1, so the OPERATORS lookup below cannot go
    // out of bounds.
    if ( (operator <0) || (operator>= OPERATORS.length) )
        throw new SAXException("Invalid operator :" + operator);
    m_operator = operator;
    m_strOperator = OPERATORS[m_operator];
  }

  /**
   * Sets the operator for this aggregate column
   * @param strOperator
   * @throws SAXException
   */
  public void setOperator(String strOperator) throws SAXException
  {
      // A missing or empty operator means SUM. Matching is case-sensitive, so "sum" or "Max" is
      // rejected.
      if (strOperator == null || strOperator.equals(""))
          strOperator = "SUM";

      // Will throw an exception if an invalid operator was specified
      for (int op=0; op<OPERATORS.length; op++)
      {
         if (OPERATORS[op].equals(strOperator))
         {
             setOperator(op);
             return;
         }
      }
      throw new SAXException("Invalid operator : " + strOperator);
  }

  /**
   * Prints the XML representation for this object to the specified writer.
   *
   * @param pw The XML writer on which to print the XML representation
   * @see XmlPrintable
   */
  public void printXml( XmlPrintWriter pw )
  {
    pw.printIndent();
    pw.print('<');
    pw.print( TAGNAME );
    pw.printAttr( ATTR_NAME,        m_name);
    pw.printAttr( ATTR_COLUMN_NAME, m_columnName);
    pw.printAttr( ATTR_OPERATOR,    m_strOperator);
    pw.println("/>");
  }

}
