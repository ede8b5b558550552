package oracle.sysman.emSDK.emd.dtd;

import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * 
 * CategoryProp XML element.
 *  
 */
public class CategoryProp implements XmlPrintable, XmlParseable
{
   // static final variables
   static final String TAGNAME      = "CategoryProp";

   private static final String ATTR_NAME     = "NAME";
   private static final String ATTR_CHOICES  = "CHOICES";
  
   public final static int MAX_CATPROP = 5;
  
   /**
    * The name of the CATEGORY_PROP
    */
  private String m_name = null;  
  
  /**
   * The choices of the CATEGORY_PROP value string
   */
  private String m_choices = null;
  
  /**
   * The Vector of Strings representing possible values of prop 
   */
  private Vector m_propValues = new Vector();

   // -------------------------------------------------------------------------
   // XML parser support
   // -------------------------------------------------------------------------
   public void init(Attributes attribs) throws SAXException
   {
      // The name is set first, so a missing NAME is reported even when CHOICES is also missing.
      setName(attribs.getValue(ATTR_NAME));
      setChoices(attribs.getValue(ATTR_CHOICES));
   }
  
  /**
    * Set name of associated property, with validation 
    * 
    * @param name The name of associated property
    * 
    * @throws SAXException
    *            if name contains invalid value
    */
   public void setName( String name ) throws SAXException
   {
      if( name == null || name.equals("") )
         throw new SAXException(TAGNAME + " given null attribute value for "
               + ATTR_NAME);
      m_name = name;
   }
   
   /**
    * Get name of associated property
    * 
    * @return The name of associated property
    */
   public String getName()
   {
      return m_name;
   }
  
   /**
    * Set the tokenized possible string values associated with the CategoryProp
    * 
    * @param choices The semicolon tokenized values represented by this CategoryProp
    * 
    * @throws SAXException
    *            if choices contains invalid value
    */
  public void  setChoices( String choices ) throws SAXException
  {
      // A null or empty string is rejected. A string of separators only, such as ";;", is accepted
      // and yields no values.
      if( choices == null || choices.equals("") )
         throw new SAXException(TAGNAME + " given null attribute value for "
               + ATTR_CHOICES);
    
      m_choices = choices;
    
      // Use a StringTokenizer to separate the possible values
      StringTokenizer stok = new StringTokenizer(choices, ";");
      // Tokens are trimmed and empty tokens are skipped, so " a; b;;c " gives [a, b, c].
      // Duplicates are kept. The values replace those of an earlier call.
      m_propValues.clear();
      while (stok.hasMoreTokens())
      {
        m_propValues.add(stok.nextToken().trim());
      }
  }
  
  /**
   * Get the semicolon separated choices string for the datacategoryprop
   * 
   * @return The legal choices of string values
   */
  public String getChoices()
  {
    return m_choices;
  }
  
  /**
   * Get the list of possible values for the datacategoryprop
   * 
   * @return The legal choices of string values
   */
  public Vector getPropValues()
  {
    return m_propValues;
  }
  
  /**
   * Compare the values of this CategoryProp with those of that one. Does this
   * one cover every value of that one?
   * 
   * @param that The categoryProp I'm comparing to
   *  
   * @return true if every value of that is also a value of this one;
   *         false if that is null or has a value not represented here.
   */
  public boolean coveredChoices(CategoryProp that)
  {
    // A null argument counts as not covered. An argument with no values is always covered.
    if (that == null)
      return false;
    
    int thisNum = m_propValues.size();
    Vector thatPropValue = that.getPropValues();
    int thatNum = thatPropValue.size();
    
    // Go through the values of input CategoryProp
    for (int i = 0; i < thatNum; i++)
    {
      boolean found = false;
      String thatValue = (String) thatPropValue.elementAt(i);
    
      // Check out each value represented by this one
      for (int j = 0; j < thisNum; j++)
      {
        // The if below assigns each comparison result to found, so after the loop found tells
        // whether any value matched. Matching is exact and case-sensitive.
        String thisValue = (String) m_propValues.elementAt(j);
    
        // See if they have the same value?
        if (found = thisValue.equals(thatValue))
          break;
      }
    
      // If the input CategoryProp's value isn't found
      if (!found)
        return false;
    }
    
    // Covers all of the input's values
    return true;
  }
  
   // -------------------------------------------------------------------------
   // Printers
   // -------------------------------------------------------------------------
   public void printXml(XmlPrintWriter pw)
   {
      pw.printIndent();

      pw.print('<');
      pw.print(TAGNAME);

      pw.printAttr(ATTR_NAME, getName());
      pw.printAttr(ATTR_CHOICES, getChoices());

      pw.println("/>");
   }

}
