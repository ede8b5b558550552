package oracle.sysman.emSDK.emd.dtd;

import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 *
 *
 *
 *
 *  <AgentConfigProperty> This is the tag used when sending agent configuration/configuration metadata from Agent to OMS. The value
 *
 *  in this section corresponds to agent configuration, and information in this section is
 *
 *  used to derive configuration metadata. This section specifies whether the
 *
 *  configuration property is modifiable from OMS or via XML and some other UI attributes.
 *
 *  <AgentConfigProperty PROPERTY_NAME="name" VALUE="xx" FILENAME="file"
 *
 *  MODIFIABLE="boolean" ADVANCED="boolean" DESCRIPTION="xx" CATEGORY="xx"
 *
 *  ISMETADATA="boolean" PROPERTY_VALUE_TYPE="xx"/>
 *
 *  <!ELEMENT AgentConfigProperty EMPTY>
 *
 *  <!ATTLIST AgentConfigProperty
 *
 *  PROPERTY_NAME CDATA #REQUIRED                     name of configuration property.
 *
 *  VALUE         CDATA #REQUIRED                     value of configuration property
 *
 *  ISMETADATA CDATA "true"                       true/false. If true, then this tag is only
 *
 *  being used for transporting metadata else
 *
 *  the tag being used to enclose other metadata
 *
 *  transporting also OMS can use this tag
 *
 *  for defining metadata for a config property
 *
 *  which is not being defined in emd.properties
 *
 *  FILENAME CDATA #REQUIRED                      defines the property file where ths
 *
 *  property is defined.examples: collection.properties
 *
 *  emd.properties.
 *
 *  DESCRIPTION CDATA #IMPLIED                      description of the property
 *
 *  optional, can be directly displayed.
 *
 *  DESCRIPTION_NLSID CDATA #IMPLIED                      NLSID of description property
 *
 *  optional, use by OMS, if present
 *
 *  CATEGORY CDATA #IMPLIED                      defines the category for the configuration
 *
 *  property it can be directly displayed
 *
 *  (defined as property CATEGORY)
 *
 *  CATEGORY_NLSID      CDATA  #REQUIRED             defines the category for the configuration
 *
 *  property for NLSID if present for OMS then rendered in that.
 *
 *  MODIFIABLE  (true|false)  "false"  can property value be modified from OMS
 *
 *  ADVANCED (true|false)  "false"  whether advanced settings
 *
 *  PROPERTY_VALUE_TYPE  CDATA  "STRING"  String/Int/Boolean etc.
 *
 *  VALID_VALUES  CDATA  "" Valid values separated by defined delimiter.
 *
 *  DEFAULT_VALUE  CDATA  "" Default value for configuration property
 *
 *  >
 *
 *  </AgentConfigProperty>
 *
 *
 */
public class AgentConfigProperty implements Cloneable, XmlPrintable, XmlParseable
{
  /**
   * Only name and value are always present; every other field is metadata, read and written only
   * while m_isMetadata is true.
   */
  private static final Category       m_log           = Category
                                                          .getInstance("emSDK.configuration");
  // XML tag, attribute names
  public static final String          TAGNAME         = "AgentConfigProperty";
  private static final String         ATTR_PROPERTY_NAME = "PROPERTY_NAME";
  private static final String         ATTR_DESC       = "DESCRIPTION";
  private static final String         ATTR_DESC_NLSID = "DESCRIPTION_NLSID";
  private static final String         ATTR_CATEGORY   = "CATEGORY";
  private static final String         ATTR_CATEGORY_NLSID = "CATEGORY_NLSID";
  private static final String         ATTR_FILENAME   = "FILENAME";
  private static final String         ATTR_MODIFIABLE = "MODIFIABLE";
  private static final String         ATTR_ADVANCED   = "ADVANCED";
  private static final String         ATTR_PROPERTY_VALUE_TYPE = "PROPERTY_VALUE_TYPE";
  private static final String         ATTR_VALID_VALUES = "VALID_VALUES";
  private static final String         ATTR_VALUE      = "VALUE";
  private static final String         ATTR_ISMETADATA = "ISMETADATA";
  private static final String         ATTR_DEFAULT    = "DEFAULT_VALUE";
  // Value types
  public static final int             VALUE_TYPE_STRING = 0;
  public static final int             VALUE_TYPE_INT  = 1;
  public static final int             VALUE_TYPE_BOOLEAN = 2;
  public static final int             VALUE_TYPE_FLOAT = 3;
  // Value type string
  private static final String         VALUE_STR_TYPE_STRING = "STRING";
  private static final String         VALUE_STR_TYPE_INT = "INT";
  private static final String         VALUE_STR_TYPE_BOOLEAN = "BOOLEAN";
  private static final String         VALUE_STR_TYPE_FLOAT = "FLOAT";
  /**
   * Each VALUE_TYPE_* constant is the index of its name in this array, so the order here must
   * match the constants. getValueTypeID and getPropertyValueTypeStr both rely on it.
   */
  private static String []            VALUE_TYPE_STRS = {VALUE_STR_TYPE_STRING, VALUE_STR_TYPE_INT, VALUE_STR_TYPE_BOOLEAN, VALUE_STR_TYPE_FLOAT};
  /**
   * The same delimiter is used to split and to join valid values, so a single value containing ';'
   * is split apart when read back through getValidValuesVector.
   */
  private static final String         VALID_VALS_DELIMITER = ";";
  // Property details
  private boolean                     m_isMetadata    = true; // True only when it is used for transferring metadata.
  private String                      m_propertyName  = null;
  private String                      m_value         = null;
  private String                      m_filename      = null;
  private String                      m_description   = null;
  private String                      m_description_nls_id = null;
  private String                      m_category      = null;
  private String                      m_category_nls_id = null;
  private boolean                     m_modifiable    = false;
  private boolean                     m_advanced      = false; // True when advanced setting
  /**
   * Always kept within VALUE_TYPE_STRING to VALUE_TYPE_FLOAT (0 to 3). setPropertyValueType
   * rejects other ints and getValueTypeID only returns array indexes, so VALUE_TYPE_STRS can be
   * indexed by it without a check.
   */
  private int                         m_property_value_type = VALUE_TYPE_STRING;
  private String                      m_default        = null;
  private String                      m_valid_values = null; // valid values delimited by ";". Ex: "Enabled;Disabled;Auto". If empty,
                                                             // then no constraints
  /**
   * Default constructor
   */
  public AgentConfigProperty()
  {
  }
 /**
  * Explicit constructor
  * @param isMetadata
  */
  public AgentConfigProperty(boolean isMetadata)
  {
    // With false, the object carries only name and value. init then skips the metadata attributes
    // unless ISMETADATA turns it back on, and printXml writes only name, value and ISMETADATA.
    m_isMetadata = isMetadata;
  }

  /**
   * Public constructor
   * @param name
   * @param value
   * @param categoryNLSId
   * @param filename
   * @throws IllegalArgumentException
   */
  public AgentConfigProperty(String name, String value, String categoryNLSId, String filename) throws IllegalArgumentException
  {
    // Description NLS ID and valid values stay null; the full constructor applies the same checks.
    this(name, value, categoryNLSId, filename, null, null);
  }

  /**
   * Public constructor
   * @param name
   * @param value
   * @param categoryNLSId
   * @param filename
   * @param descNLSId
   * @param validValues
   * @throws IllegalArgumentException
   */
  public AgentConfigProperty(String name, String value,
                             String categoryNLSId, String filename,
                             String descNLSId, String validValues) throws IllegalArgumentException
  {
    this();
    // Checks run in the order name, filename, category NLS ID, so only the first missing one is
    // reported. Nothing is assigned unless all three pass; value, descNLSId and validValues may be
    // null.
    if (name != null && !name.equals(""))
    {
      if ((filename != null) && !filename.equals(""))
      {
        if ((categoryNLSId != null) && !categoryNLSId.equals(""))
        {
          m_propertyName = name;
          m_value   = value;
          m_filename = filename;
          m_description_nls_id = descNLSId;
          m_category_nls_id = categoryNLSId;
          m_valid_values = validValues;
        }
        else
        {
          throw new IllegalArgumentException("Invalid value for CATEGORY_NLSID in AgentConfigProperty");
        }
      }
      else
      {
        throw new IllegalArgumentException("Invalid value for FILENAME in AgentConfigProperty");
      }
    }
    else
    {
      throw new IllegalArgumentException("Invalid value for PROPERTY_NAME in AgentConfigProperty");
    }
  }

 /**
  * Method to initialize the object created by parser
  * @param atts
  */
  public void init(Attributes atts) throws SAXException
  {
    // PROPERTY_NAME and VALUE are read in both modes; a missing VALUE is kept as null.
    m_propertyName = atts.getValue( ATTR_PROPERTY_NAME );
    m_value        = atts.getValue( ATTR_VALUE );
    if( (m_propertyName != null) && !m_propertyName.equals(""))
    {
      String attr_str = atts.getValue(ATTR_ISMETADATA);
      // ISMETADATA can be optional, hence pick only when not empty
      if (attr_str != null && !attr_str.equals(""))
      {
        // Boolean.valueOf gives true only for "true" in any letter case. Any other non-empty text,
        // such as "yes", turns metadata mode off and the remaining attributes are not read.
        m_isMetadata = Boolean.valueOf(attr_str).booleanValue();
      }
      if (m_isMetadata)
      {
        m_filename     = atts.getValue(ATTR_FILENAME);
        // These can be optional, hence pick value if it is present
        m_description  = atts.getValue( ATTR_DESC );
        m_description_nls_id = atts.getValue( ATTR_DESC_NLSID );
        m_category     = atts.getValue( ATTR_CATEGORY );
        m_category_nls_id = atts.getValue( ATTR_CATEGORY_NLSID );
        m_valid_values = atts.getValue( ATTR_VALID_VALUES );
        m_default = atts.getValue( ATTR_DEFAULT );
        // The optional fields above are assigned before these checks, so an object that fails here
        // is left partly filled.
        if((m_filename == null) || m_filename.equals(""))
        {
          throw new IllegalArgumentException("Invalid value for FILENAME in AgentConfigProperty");
        }
        // This value cannot be null
        if((m_category_nls_id == null) || m_category_nls_id.equals(""))
        {
          throw new IllegalArgumentException("Invalid value for CATEGORY_NLSID in AgentConfigProperty");
        }
        // These two boolean variables can be optional, hence pick them up only when present.
        attr_str = atts.getValue( ATTR_MODIFIABLE );
        if (attr_str != null && !attr_str.equals(""))
        {
          // Same rule as ISMETADATA: only "true", ignoring case, gives true.
          m_modifiable = Boolean.valueOf(attr_str).booleanValue();
        }
        attr_str = atts.getValue( ATTR_ADVANCED );
        if (attr_str != null && !attr_str.equals(""))
        {
          m_advanced   = Boolean.valueOf(attr_str).booleanValue();
        }
        attr_str     = atts.getValue(ATTR_PROPERTY_VALUE_TYPE);
        if (attr_str != null && !attr_str.equals(""))
        {
          // An unknown type name falls back to STRING rather than failing.
          m_property_value_type = getValueTypeID(attr_str);
        }
      }
    }
    else
    {
      throw new IllegalArgumentException("Invalid value for PROPERTY_NAME in AgentConfigProperty");
    }
  }

  /*
   * Helper method
   */
  private static int getValueTypeID(String valueType)
  {
    // Matching ignores case, so "int" and "Int" both give VALUE_TYPE_INT (1). Null, empty or
    // unknown text gives VALUE_TYPE_STRING (0).
    int l_valueType = VALUE_TYPE_STRING;
    if (valueType != null && valueType.length() != 0)
    {
      for (int iter = 0; iter < VALUE_TYPE_STRS.length; iter++)
      {
        if (VALUE_TYPE_STRS[iter].equalsIgnoreCase(valueType))
        {
          l_valueType = iter;
          break;
        }
      }
    }
    return l_valueType;
  }

  /**
   * Returns the property name
   *
   * @return property name
   */
  public String getPropertyName()
  {
    // Getters map a null field to "" so callers need no null check. Setters of optional fields do
    // the reverse and store "" as null.
    return (m_propertyName == null)?"":m_propertyName;
  }

  /**
   * Set the property name
   *
   * @param name property name
   */
  public void setPropertyName(String name) throws SAXException
  {
    // PROPERTY_NAME, FILENAME and CATEGORY_NLSID are required attributes, so their setters reject
    // null or empty input instead of storing it.
    if(name == null || name.length() == 0)
    {
      throw new SAXException("PROPERTY_NAME can't be null");
    }
    m_propertyName = name;
  }

  /**
   * Returns the filename
   *
   * @return filename
   */
  public String getFilename()
  {
    return (m_filename == null)?"":m_filename;
  }

  /**
   * Set the filename
   *
   * @param filename filename
   */
  public void setFilename(String filename) throws SAXException
  {
    if(filename == null || filename.length() == 0)
    {
      throw new SAXException("FILENAME can't be null");
    }
    m_filename = filename;
  }
  /**
   * Get description of the configuration property
   * @return description
   */
  public String getDescription()
  {
    return (m_description == null)?"":m_description;
  }
  /**
   * Set the description
   * @param description
   */
  public void setDescription(String description) throws SAXException
  {
    m_description = (description == null || description.length() == 0) ? null : description;
  }
 /**
  * Get NLSID for description
  * @return description NLSID
  */
  public String getDescriptionNLSId()
  {
    return (m_description_nls_id == null)?"":m_description_nls_id;
  }
 /**
  * Set NLSID for description
  * @param descNLSId
  */
  public void setDescriptionNLSId(String descNLSId) throws SAXException
  {
    m_description_nls_id = (descNLSId == null || descNLSId.length() == 0) ? null : descNLSId;
  }
 /**
  * Get category
  * @return category
  */
  public String getCategory()
  {
    return (m_category == null?"":m_category);
  }
 /**
  * Set category
  * @param category
  */
  public void setCategory(String category) throws SAXException
  {
    m_category = (category == null || category.length() == 0) ? null : category;
  }
 public String getCategoryNLSId()
 {
   return (m_category_nls_id == null?"":m_category_nls_id);
 }
 public void setCategoryNLSId(String categoryNLSId) throws SAXException
 {
   if(categoryNLSId == null || categoryNLSId.length() == 0)
    {
      throw new SAXException("CATEGORY_NLSID can't be null");
    }
   m_category_nls_id = categoryNLSId;
 }
 /**
  * Get String representation of the value type. Ex: "STRING" for 0.
  * @return value type String
  */
  public String getPropertyValueTypeStr()
  {
    // Indexes directly, relying on the range rule kept for m_property_value_type.
    return VALUE_TYPE_STRS[m_property_value_type];
  }
 /**
  * Get value type
  * @return value type
  */
  public int getPropertyValueType()
  {
    return m_property_value_type;
  }
 /**
  * Set the value type
  * @param valueType
  */
  public void setPropertyValueType(int valueType)
  {
    // Accepts only 0 to 3, the indexes of VALUE_TYPE_STRS.
    if (valueType >= VALUE_TYPE_STRING && valueType <= VALUE_TYPE_FLOAT)
    {
      m_property_value_type = valueType;
    }
    else
    {
      throw new IllegalArgumentException("Illegal value type " + valueType);
    }
  }
 /**
  * Determine whether value is modifiable from OMS
  * @return - true when modifiable
  */
  public boolean isModifiable()
  {
    return m_modifiable;
  }
 /**
  * Set whether property value is modifiable from OMS
  * @param modifiable - true when modifiable from OMS
  */
  public void setModifiable(boolean modifiable)
  {
    m_modifiable = modifiable;
  }
 /**
  * Determine whether property is an advanced setting
  * @return true if advanced setting
  */
  public boolean isAdvanced()
  {
    return m_advanced;
  }
 /**
  * Set where the property value is an advanced setting
  * @param advanced true if advanced setting
  */
  public void setAdvanced(boolean advanced)
  {
    m_advanced = advanced;
  }
 /**
  * Get valid values string
  * @return valid values string
  */
  public String getValidValues()
  {
    return (m_valid_values == null?"":m_valid_values);
  }
 /**
  * Set valid values string
  * @param validValues
  */
  public void setValidValues(String validValues)
  {
    m_valid_values = (validValues == null || validValues.length() == 0) ? null : validValues;
  }
 /**
  * Get valid values as a vector
  * @return valid values as a vector
  */
  public Vector getValidValuesVector()
  {
    Vector l_valsVec = new Vector();
    // Split the string value and create the vector
    if(null != m_valid_values)
    {
      // StringTokenizer drops empty tokens and each token is trimmed, so " Enabled ;;Auto" yields
      // ["Enabled", "Auto"]. A null field gives an empty vector.
      StringTokenizer stok = new StringTokenizer(m_valid_values, VALID_VALS_DELIMITER);
      while(stok.hasMoreTokens())
      {
        l_valsVec.add(stok.nextToken().trim());
      }
    }
    return l_valsVec;
  }
 /**
  * Set the valid values vector
  * @param validValues
  */
  public void setValidValuesVector(Vector validValues)
  {
    // validValues must not be null. Elements are joined with ';' and no trailing delimiter: ["A",
    // "B", "C"] becomes "A;B;C". Unlike setValidValues, an empty vector stores "" rather than
    // null; getValidValuesVector still returns an empty vector for it.
    int num = validValues.size();
    StringBuffer l_valid_values = new StringBuffer("");
    for(int i=0; i<num; i++)
    {
      // Elements are appended in their string form, so a non-String element is stored as its text.
      l_valid_values.append( validValues.elementAt(i) );
      if(i != num-1)
      {
        l_valid_values.append(VALID_VALS_DELIMITER);
      }
    }
    m_valid_values = l_valid_values.toString();
  }
 /**
  * Get default value
  * @return default value
  */
  public String getDefaultValue()
  {
    return (m_default == null?"":m_default);
  }
 /**
  * Set default value
  * @param defaultVal
  */
  public void setDefaultValue(String defaultVal)
  {
    m_default = (defaultVal == null || defaultVal.length() == 0) ? null : defaultVal;
  }
 /**
  * Get value of the property
  * @return value
  */
  public String getValue()
  {
    return (m_value == null)?"":m_value;
  }
 /**
  * Set value of the property
  * @param value
  */
  public void setValue(String value)
  {
    m_value = (value == null || value.length() == 0) ? null : value;
  }
 /**
  * clone this object
  * @return cloned object
  */
  public Object clone() throws CloneNotSupportedException
  {
    // A field-by-field copy is enough here: every field is a String or a primitive, so the clone
    // shares no mutable state.
    return super.clone();
  }
 /**
  * Print the object as XML
  */
  public void printXml(XmlPrintWriter pw)
  {
    pw.printIndent();
    pw.print('<');
    pw.print(AgentConfigProperty.TAGNAME);
    pw.printAttr(ATTR_PROPERTY_NAME,         m_propertyName);
    pw.printAttr(ATTR_VALUE, m_value);
    // As with MODIFIABLE and ADVANCED below, the third argument is the default that is left
    // unprinted. ISMETADATA is written only when false, which matches the true that init assumes
    // when it is absent.
    pw.printAttr(ATTR_ISMETADATA, m_isMetadata, true);
    // Outside metadata mode only name, value and ISMETADATA are written, mirroring what init reads
    // in that mode.
    if (m_isMetadata)
    {
      pw.printAttr(ATTR_FILENAME,     m_filename);
      pw.printAttr(ATTR_DESC,         m_description);
      pw.printAttr(ATTR_DESC_NLSID,   m_description_nls_id);
      pw.printAttr(ATTR_CATEGORY,     m_category);
      pw.printAttr(ATTR_CATEGORY_NLSID, m_category_nls_id);
      pw.printAttr(ATTR_VALID_VALUES, m_valid_values);
      pw.printAttr(ATTR_DEFAULT,      m_default);
      // Do not print these two if it is false,as it is defaulted to false. Printing this will waste lots space
      pw.printAttr(ATTR_MODIFIABLE, m_modifiable, false);
      pw.printAttr(ATTR_ADVANCED,   m_advanced, false);
      // The type is written by name from VALUE_TYPE_STRS, in upper case, even when it is the
      // STRING default.
      pw.printAttr(ATTR_PROPERTY_VALUE_TYPE, VALUE_TYPE_STRS[m_property_value_type]);
    }
    pw.println("/>");
  }
  
}
