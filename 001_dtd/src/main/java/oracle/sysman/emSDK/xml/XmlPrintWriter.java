package oracle.sysman.emSDK.xml;

import java.io.PrintWriter;
import java.io.Writer;
import java.util.Vector;

/**
 * Writes XML text for the element classes, for the server version that the XML is meant for.
 */
public class XmlPrintWriter extends PrintWriter
{
  private static final String INDENT = "  ";

  /**
   * The version of the server the XML is written for, such as "10.2.0.4"; null for the current
   * server.
   */
  private String m_serverVersion = null;

  /**
   * Nesting level of the elements being printed
   */
  private int m_level = 0;

  public XmlPrintWriter(Writer out, String serverVersion)
  {
    super(out);
    m_serverVersion = serverVersion;
  }

  /**
   * Indents to the current nesting level
   */
  public void printIndent()
  {
    for (int i = 0; i < m_level; i++)
      print(INDENT);
  }

  /**
   * Writes ' name="value"' with the value escaped; nothing for a null value.
   */
  public void printAttr(String name, String value)
  {
    if (value == null)
      return;
    StringBuffer buf = new StringBuffer();
    for (int i = 0; i < value.length(); i++)
    {
      char c = value.charAt(i);
      switch (c)
      {
        case '&': buf.append("&amp;"); break;
        case '<': buf.append("&lt;"); break;
        case '>': buf.append("&gt;"); break;
        case '"': buf.append("&quot;"); break;
        default: buf.append(c);
      }
    }
    print(' ' + name + "=\"" + buf + '"');
  }

  public void printAttr(String name, boolean value)
  {
    printAttr(name, String.valueOf(value));
  }

  /**
   * Writes the attribute only when it differs from its default.
   */
  public void printAttr(String name, boolean value, boolean defaultValue)
  {
    if (value != defaultValue)
      printAttr(name, value);
  }

  /**
   * Prints each XmlPrintable element of the vector one level deeper than its parent, on lines of
   * their own after the parent's open tag; nothing for a null or empty vector.
   */
  public void printXml(Vector elements)
  {
    if (elements == null || elements.isEmpty())
      return;
    println();
    m_level++;
    for (int i = 0; i < elements.size(); i++)
      ((XmlPrintable) elements.elementAt(i)).printXml(this);
    m_level--;
    printIndent();
  }

  /**
   * Closes the element whose children printXml(Vector) has printed.
   */
  public void endTag(String name)
  {
    println("</" + name + ">");
  }

  /**
   * Tells whether the server is the given version or later, compared number by number, so that
   * 9.2 &lt; 10.2 &lt;= 10.2.0.4 &lt; 11.1. Without a server version, the current server is
   * later than any.
   */
  public boolean compareServerVersion(String version)
  {
    if (m_serverVersion == null)
      return true;
    String[] server = m_serverVersion.split("\\.");
    String[] other = version.split("\\.");
    for (int i = 0; i < Math.max(server.length, other.length); i++)
    {
      int s = (i < server.length) ? Integer.parseInt(server[i]) : 0;
      int o = (i < other.length) ? Integer.parseInt(other[i]) : 0;
      if (s != o)
        return s > o;
    }
    return true;
  }
}
