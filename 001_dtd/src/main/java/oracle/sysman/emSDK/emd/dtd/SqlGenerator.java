package oracle.sysman.emSDK.emd.dtd;

import java.util.Vector;

import org.xml.sax.SAXException;

/**
 * Builds repository SQL from templates whose placeholders <0>, <1>, ... are filled by the element
 * classes. Values go in as bind markers with their parameters; only SQL text is put in as it is.
 */
public class SqlGenerator
{
  /**
   * Defines one association: name, source target type, associated target type, scope target type,
   * name NLS id, description, description NLS id, association type and the cardinality constant.
   */
  public static final String AssocTargetDefSqlString =
    "BEGIN mgmt_assoc.define_association(<0>, <1>, <2>, <3>, <4>, <5>, <6>, <7>, mgmt_assoc.<8>); END;\n";

  private static final String BIND_MARKER = "?";

  private StringBuffer m_sql = new StringBuffer();

  /**
   * Positions of the bind markers in m_sql, in text order, and the parameter of each
   */
  private Vector m_markers = new Vector();
  private Vector m_params = new Vector();

  public void append(String text)
  {
    m_sql.append(text);
  }

  /**
   * Puts a bind marker where the placeholder stands and keeps the value as its parameter.
   *
   * @param tag the element the value came from
   * @param attr the attribute the value came from
   * @throws SAXException when the text holds no such placeholder or the text is null
   */
  public void replaceValue(String placeholder, String tag, String attr, String value)
    throws SAXException
  {
    int pos = place(placeholder, BIND_MARKER, tag + " " + attr);
    int iter = 0;
    while (iter < m_markers.size() && ((Integer) m_markers.elementAt(iter)).intValue() < pos)
      iter++;
    m_markers.insertElementAt(Integer.valueOf(pos), iter);
    m_params.insertElementAt(value, iter);
  }

  /**
   * Puts the SQL text where the placeholder stands, as it is.
   *
   * @throws SAXException when the text holds no such placeholder or the text is null
   */
  public void replace(String placeholder, String text) throws SAXException
  {
    place(placeholder, text, text);
  }

  private int place(String placeholder, String text, String what) throws SAXException
  {
    int pos = m_sql.indexOf(placeholder);
    if (pos < 0 || text == null)
      throw new SAXException("Cannot place " + what + " at " + placeholder);
    m_sql.replace(pos, pos + placeholder.length(), text);
    // markers after the placeholder move with the text
    int shift = text.length() - placeholder.length();
    for (int iter = 0; iter < m_markers.size(); iter++)
    {
      int marker = ((Integer) m_markers.elementAt(iter)).intValue();
      if (marker > pos)
        m_markers.setElementAt(Integer.valueOf(marker + shift), iter);
    }
    return pos;
  }

  /**
   * @return the SQL text, with a bind marker for each parameter
   */
  public String getSql()
  {
    return m_sql.toString();
  }

  /**
   * @return the parameters, in the order of their bind markers in the text
   */
  public Vector getParams()
  {
    return m_params;
  }
}
