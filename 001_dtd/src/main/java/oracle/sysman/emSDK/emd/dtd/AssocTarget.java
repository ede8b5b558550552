package oracle.sysman.emSDK.emd.dtd;

import java.util.Vector;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * 
 * AssocTarget XML element.
 */
public class AssocTarget implements XmlPrintable, XmlParseable
{

   // the tag name for this class
   static final String TAGNAME = "AssocTarget";

   // the attributes for AssocTarget XML tag
   private static final String ATTR_ASSOC_TARGET = "ASSOC_TARGET";
   private static final String ATTR_TYPE = "TYPE";
   private static final String ATTR_ASSOCIATION_NAME = "ASSOCIATION_NAME";
   private static final String ATTR_ASSOC_TYPE = "ASSOC_TYPE";
   private static final String ATTR_NAME_NLSID = "NAME_NLSID";
   private static final String ATTR_DESCRIPTION = "DESCRIPTION";
   private static final String ATTR_DESCRIPTION_NLSID = "DESCRIPTION_NLSID";
   private static final String ATTR_SOURCE_TARGET_TYPE = "SOURCE_TARGET_TYPE";
   private static final String ATTR_ASSOC_TARGET_TYPE = "ASSOC_TARGET_TYPE";
   private static final String ATTR_CARDINALITY = "CARDINALITY";

   // Cardinality choices
   public static final String CARDINALITY_OPTIONAL_SINGLE = "OPTIONAL_SINGLE_CARDINAL";
   public static final String CARDINALITY_REQUIRED_SINGLE = "REQUIRED_SINGLE_CARDINAL";
   public static final String CARDINALITY_OPTIONAL_MULTI = "OPTIONAL_MULTI_CARDINAL";
   public static final String CARDINALITY_REQUIRED_MULTI = "REQUIRED_MULTI_CARDINAL";

   // Association type choices
   public static final String ASSOCTYPE_RELATES_TO = "RELATES_TO";
   public static final String ASSOCTYPE_DEPENDS_ON = "DEPENDS_ON";
   public static final String ASSOCTYPE_CONNECTS_TO = "CONNECTS_TO";
   public static final String ASSOCTYPE_SERVICE_ACCESS_POINT = "SERVICE_ACCESS_POINT";
   public static final String ASSOCTYPE_RUNS_ON = "RUNS_ON";
   public static final String ASSOCTYPE_CONTAINS = "CONTAINS";
   public static final String ASSOCTYPE_HOSTED_BY = "HOSTED_BY";
   public static final String ASSOCTYPE_MONITORED_BY = "MONITORED_BY";
   public static final String ASSOCTYPE_OPTIONALLY_CONNECTS_TO = "OPTIONALLY_CONNECTS_TO";

   // Array of choices for cardinality and association types
   public static final String[] CARDINALITIES = { CARDINALITY_OPTIONAL_SINGLE,
         CARDINALITY_REQUIRED_SINGLE, CARDINALITY_OPTIONAL_MULTI, CARDINALITY_REQUIRED_MULTI };

   /**
    * Validation matches input against these arrays in order, ignoring case, and stores the array
    * entry. A new choice constant is accepted only once it is also listed here.
    */
   public static final String[] ASSOCTYPES = { ASSOCTYPE_RELATES_TO, ASSOCTYPE_DEPENDS_ON,
         ASSOCTYPE_CONNECTS_TO, ASSOCTYPE_SERVICE_ACCESS_POINT, ASSOCTYPE_RUNS_ON, ASSOCTYPE_CONTAINS,
         ASSOCTYPE_HOSTED_BY, ASSOCTYPE_MONITORED_BY, ASSOCTYPE_OPTIONALLY_CONNECTS_TO};

   /**
    * The name of the association
    */
   private String m_assocDefName = null;

   /**
    * The type of association (default RELATES_TO)
    */
   private String m_assocType = null;

   /**
    * Name nlsid
    */
   private String m_nameNlsid = null;

   /**
    * Description for assoc monitor
    */
   private String m_description = null;

   /**
    * Description nlsid
    */
   private String m_descriptionNlsid = null;

   /**
    * source target type
    */
   private String m_sourceTargetType = null;

   /**
    * associated target type
    */
   private String m_assocTargetType = null;

   /**
    * cardinality of assoc target
    */
   private String m_cardinality = null;

   /**
    * The target type of target for AssocMon
    */
   private String m_type = null;

   /**
    * List of AssocMonPropDef (0 or more)
    */
   private Vector m_assocPropDefs = new Vector();

   /**
    * Default constructor, required by parseXml()
    */
   public AssocTarget()
   {
   }

   /**
    * Short cut constructor for one or the other
    * 
    * @param assocTarget  String the name of the association
    * @param type String the association type
    * 
    * @throws IllegalArgumentException  for bad argument
    */
   public AssocTarget(String assocTarget, String type) throws IllegalArgumentException
   {
      this();

      if (assocTarget == null || assocTarget.equals(""))
         throw new IllegalArgumentException("Invalid value for " + ATTR_ASSOCIATION_NAME + " in "
               + TAGNAME);

      if (type == null || type.equals(""))
         throw new IllegalArgumentException("Invalid value for " + ATTR_ASSOC_TYPE + " in "
               + TAGNAME);

      // Only the name and association type are set here. Cardinality, target types and the
      // remaining attributes stay null, and type is not checked against ASSOCTYPES.
      m_assocDefName = assocTarget;
      m_assocType = type;
   }

   /**
    * Validate assoc target cardinality
    * 
    * @param cardinality String the value of cardinality
    * @return the valid cardinality
    * @throws SAXException  for bad argument
    */
   public String validateCardinality(String cardinality) throws SAXException
   {
      // If no cardinality is specified, then return the default cardinality
      if (cardinality == null || cardinality.length() == 0)
      {
         return CARDINALITY_OPTIONAL_MULTI;
      }

      // Look for a matching cardinality, ignoring case
      for (int iter = 0; iter < CARDINALITIES.length; iter++)
      {
         // Returns the canonical upper-case constant, so "optional_single_cardinal" is stored as
         // "OPTIONAL_SINGLE_CARDINAL".
         if (CARDINALITIES[iter].equalsIgnoreCase(cardinality))
         {
            return CARDINALITIES[iter];
         }
      }
      throw new SAXException("Invalid value for " + "Cardinality " + " : " + cardinality
            + " in " + TAGNAME + ":" + m_assocDefName);
   }

   /**
    * Validate assoc target type
    * 
    * @param assocType String the value of assoctype
    * @return the valid assoc target type
    * @throws SAXException for bad argument
    */
   public String validateAssocType(String assocType) throws SAXException
   {
      // If no association type is specified, then return the default association type
      if (assocType == null || assocType.length() == 0)
      {
         return ASSOCTYPE_RELATES_TO;
      }

      // Look for a matching association type, ignoring case
      for (int iter = 0; iter < ASSOCTYPES.length; iter++)
      {
         // Matching ignores case and returns the constant, so "depends_on" is stored as
         // "DEPENDS_ON". Null or empty input gives RELATES_TO.
         if (ASSOCTYPES[iter].equalsIgnoreCase(assocType))
         {
            return ASSOCTYPES[iter];
         }
      }
      throw new SAXException("Invalid value for " + "Association Type " + " : " + assocType
            + " in " + TAGNAME + ":" + m_assocDefName);
   }

   // -------------------------------------------------------------------------
   // XML parser support
   // -------------------------------------------------------------------------
   public void init(Attributes attribs) throws SAXException
   {
      // Optional attributes that are absent stay null. The name fallback below runs before
      // cardinality and association type are validated, so their error messages show the name.
      m_assocDefName = attribs.getValue(ATTR_ASSOCIATION_NAME);
      m_nameNlsid = attribs.getValue(ATTR_NAME_NLSID);
      m_description = attribs.getValue(ATTR_DESCRIPTION);
      m_descriptionNlsid = attribs.getValue(ATTR_DESCRIPTION_NLSID);
      m_sourceTargetType = attribs.getValue(ATTR_SOURCE_TARGET_TYPE);
      m_assocTargetType = attribs.getValue(ATTR_ASSOC_TARGET_TYPE);

      // fall back to the pre-10.2 attribute names
      if (m_assocDefName == null || m_assocDefName.equals(""))
      {
         // ASSOCIATION_NAME wins when both are present; ASSOC_TARGET is read only when it is
         // missing or empty. The error names ASSOCIATION_NAME even though both were tried.
         m_assocDefName = attribs.getValue(ATTR_ASSOC_TARGET);
         if (m_assocDefName == null || m_assocDefName.equals(""))
            throw new SAXException(TAGNAME + " given null attribute value for "
                  + ATTR_ASSOCIATION_NAME);
      }

      // validate and set cardinality
      m_cardinality = validateCardinality(attribs.getValue(ATTR_CARDINALITY));

      // validate and set association type
      m_assocType = validateAssocType(attribs.getValue(ATTR_ASSOC_TYPE));

      if (m_assocTargetType == null || m_assocTargetType.equals(""))
      {
         // TYPE is likewise the older name for ASSOC_TARGET_TYPE, and one of the two must be
         // non-empty.
         m_assocTargetType = attribs.getValue(ATTR_TYPE);
         if (m_assocTargetType == null || m_assocTargetType.equals(""))
            throw new SAXException(TAGNAME + " given null attribute value for "
                  + ATTR_ASSOC_TARGET_TYPE);
      }
   }

   /**
    * Add AssocMonPropDef for AssocMon
    * 
    * @param propDef  The AssocMonPropDef instance to add to the vector of assocpropdefs.
    */
   public void addAssocPropDef(AssocPropDef propDef)
   {
      // No null or duplicate check; prop defs are kept in insertion order.
      m_assocPropDefs.addElement(propDef);
   }

   /**
    * Get list of AssocMonPropDef
    * 
    * @return Vector of m_assocPropDefs
    */
   public Vector getAssocPropDefs()
   {
      // Returns the internal Vector itself, so changes made by the caller change what printXml
      // writes.
      return m_assocPropDefs;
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

      // new format for 10.2+ servers, old format otherwise
      if (is102server)
      {
         pw.printAttr(ATTR_ASSOCIATION_NAME, m_assocDefName);
         pw.printAttr(ATTR_NAME_NLSID, m_nameNlsid);
         pw.printAttr(ATTR_DESCRIPTION, m_description);
         pw.printAttr(ATTR_DESCRIPTION_NLSID, m_descriptionNlsid);
         pw.printAttr(ATTR_SOURCE_TARGET_TYPE, m_sourceTargetType);
         pw.printAttr(ATTR_ASSOC_TARGET_TYPE, m_assocTargetType);
         pw.printAttr(ATTR_CARDINALITY, m_cardinality);
         pw.printAttr(ATTR_ASSOC_TYPE, m_assocType);
      }
      else
      {
         // Older servers get only the name and target type under their old attribute names.
         // Cardinality, association type, source type and the NLS and description attributes are
         // not written.
         pw.printAttr(ATTR_ASSOC_TARGET, m_assocDefName);
         pw.printAttr(ATTR_TYPE, m_assocTargetType);
      }

      // print out the association properties only for 10.2 or more
      if (is102server && !m_assocPropDefs.isEmpty())
      {
         // Child prop defs need an open tag and a closing tag. With none, or for older servers,
         // the element is self-closed and any prop defs are left out.
         pw.print(">");
         pw.printXml(m_assocPropDefs);
         pw.endTag(TAGNAME);
      }
      else
      {
         pw.println("/>");
      }
   }

   // -------------------------------------------------------------------------
   // SqlGenerator
   // -------------------------------------------------------------------------
   public void writeSQL(SqlGenerator sql, String targetType) throws SAXException
   {
      // Appends the association definition template, then fills its placeholders <0> to <8>.
      sql.append(SqlGenerator.AssocTargetDefSqlString);

      // association name
      sql.replaceValue("<0>", TAGNAME, ATTR_ASSOCIATION_NAME, m_assocDefName);

      // Only null counts as absent here, so an empty SOURCE_TARGET_TYPE takes the else branch.
      // Without a source type, the owning targetType fills <1> and <3> gets the global scope
      // constant. With one, the source type fills <1> and targetType moves to <3>.
      if (m_sourceTargetType == null)
      {
         sql.replaceValue("<1>", "TargetMetadata", "TYPE", targetType);
         sql.replace("<3>", "mgmt_assoc.GLOBAL_SCOPE_TARGET_TYPE");
      }
      else
      {
         // source target type
         sql.replaceValue("<1>", TAGNAME, ATTR_SOURCE_TARGET_TYPE, m_sourceTargetType);
         sql.replaceValue("<3>", "TargetMetadata", "TYPE", targetType);
      }

      // associated target type
      sql.replaceValue("<2>", TAGNAME, ATTR_ASSOC_TARGET_TYPE, m_assocTargetType);

      // name nlsid
      sql.replaceValue("<4>", TAGNAME, ATTR_NAME_NLSID, m_nameNlsid);

      // description
      sql.replaceValue("<5>", TAGNAME, ATTR_DESCRIPTION, m_description);

      // description nlsid
      sql.replaceValue("<6>", TAGNAME, ATTR_DESCRIPTION_NLSID, m_descriptionNlsid);

      // association type
      sql.replaceValue("<7>", TAGNAME, ATTR_ASSOC_TYPE, m_assocType);

      // cardinality
      sql.replace("<8>", m_cardinality);
   }
}
