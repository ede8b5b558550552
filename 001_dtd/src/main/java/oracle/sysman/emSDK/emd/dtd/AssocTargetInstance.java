package oracle.sysman.emSDK.emd.dtd;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * 
 * AssocTargetInstance XML element.
 */
public class AssocTargetInstance implements XmlPrintable, XmlParseable, Cloneable
{
   static final String TAGNAME = "AssocTargetInstance";

   /**
    * Older attribute names. They are read only as fallbacks and are written only for servers
    * before 10.2.
    */
   private static final String ATTR_ASSOC_TARGET = "ASSOC_TARGET";
   private static final String ATTR_NAME = "NAME";
   private static final String ATTR_TYPE = "TYPE";

   /**
    * Names used for 10.2 and later servers; they take precedence when parsing.
    */
   private static final String ATTR_ASSOC_NAME = "ASSOCIATION_NAME";
   private static final String ATTR_ASSOC_TGTNAME = "ASSOC_TARGET_NAME";
   private static final String ATTR_ASSOC_TGTTYPE = "ASSOC_TARGET_TYPE";

   /**
    * Source target attributes exist only in the newer format, have no older fallback and are
    * optional.
    */
   private static final String ATTR_SOURCE_TGTNAME = "SOURCE_TARGET_NAME";
   private static final String ATTR_SOURCE_TGTTYPE = "SOURCE_TARGET_TYPE";

   /**
    * The name of association
    */
   private String m_assocName = null;

   /**
    * The name of associated target
    */
   private String m_assocTgtName = null;

   /**
    * The type of associated target
    */
   private String m_assocTgtType = null;

   /**
    * The name of source target
    */
   private String m_sourceTgtName = null;

   /**
    * The type of source target
    */
   private String m_sourceTgtType = null;

   /**
    * Default constructor, required by parseXml()
    */
   public AssocTargetInstance()
   {
   }

   /**
    * Short cut constructor for name and type of instance
    * 
    * @param assocTarget  The name of assoc monitor instance
    * @param name The name of target instance 
    * @param type The target type of target instance
    *  
    * @throws IllegalArgumentException   for bad argument.
    */
   public AssocTargetInstance(String assocTarget, String name, String type)
         throws IllegalArgumentException
   {
      this();

      if (assocTarget == null || assocTarget.equals(""))
         throw new IllegalArgumentException("Invalid value for " + ATTR_ASSOC_NAME + " in "
               + TAGNAME);
      if (name == null || name.equals(""))
         throw new IllegalArgumentException("Invalid value for " + ATTR_ASSOC_TGTNAME + " in "
               + TAGNAME);
      if (type == null || type.equals(""))
         throw new IllegalArgumentException("Invalid value for " + ATTR_ASSOC_TGTTYPE + " in "
               + TAGNAME);

      // Source target fields stay null here; setSourceTgt or the five-argument constructor sets
      // them.
      m_assocName = assocTarget;
      m_assocTgtName = name;
      m_assocTgtType = type;
   }

   /**
    * Short cut constructor for name and type of instance, along with source target
    * info
    * 
    * @param assocName  The name of assoc monitor instance
    * @param assocTgtName The name of target instance
    * @param assocTgtType The target type of target instance
    * @param sourceTgtName The name of source target instance
    * @param sourceTgtType The target type of source target instance
    *  
    * @throws IllegalArgumentException   for bad argument.
    */
   public AssocTargetInstance(String assocName, String assocTgtName, String assocTgtType,
         String sourceTgtName, String sourceTgtType) throws IllegalArgumentException
   {
      this();

      if (assocName == null || assocName.equals(""))
         throw new IllegalArgumentException("Invalid value for " + ATTR_ASSOC_NAME + " in "
               + TAGNAME);
      if (assocTgtName == null || assocTgtName.equals(""))
         throw new IllegalArgumentException("Invalid value for " + ATTR_ASSOC_TGTNAME + " in "
               + TAGNAME);
      if (assocTgtType == null || assocTgtType.equals(""))
         throw new IllegalArgumentException("Invalid value for " + ATTR_ASSOC_TGTTYPE + " in "
               + TAGNAME);

      // Source target name and type are not checked and may be null or empty.
      m_assocName = assocName;
      m_assocTgtName = assocTgtName;
      m_assocTgtType = assocTgtType;
      m_sourceTgtName = sourceTgtName;
      m_sourceTgtType = sourceTgtType;
   }

   // -------------------------------------------------------------------------
   // XML parser support
   // -------------------------------------------------------------------------
   public void init(Attributes attribs) throws SAXException
   {
      m_assocName = attribs.getValue(ATTR_ASSOC_NAME);
      m_assocTgtName = attribs.getValue(ATTR_ASSOC_TGTNAME);
      m_assocTgtType = attribs.getValue(ATTR_ASSOC_TGTTYPE);

      // Stored as given, and null when absent.
      m_sourceTgtName = attribs.getValue(ATTR_SOURCE_TGTNAME);
      m_sourceTgtType = attribs.getValue(ATTR_SOURCE_TGTTYPE);

      // fall back to the pre-10.2 attribute names
      if (m_assocName == null || m_assocName.equals(""))
      {
         // A non-empty new attribute always wins over the older one. Each error names the new
         // attribute even though the older one was also tried.
         m_assocName = attribs.getValue(ATTR_ASSOC_TARGET);
         if (m_assocName == null || m_assocName.equals(""))
            throw new SAXException(TAGNAME + " given null attribute value for " + ATTR_ASSOC_NAME);
      }

      if (m_assocTgtName == null || m_assocTgtName.equals(""))
      {
         // NAME and TYPE are the older names for the associated target's name and type.
         m_assocTgtName = attribs.getValue(ATTR_NAME);
         if (m_assocTgtName == null || m_assocTgtName.equals(""))
            throw new SAXException(TAGNAME + " given null attribute value for " + ATTR_ASSOC_TGTNAME);
      }

      if (m_assocTgtType == null || m_assocTgtType.equals(""))
      {
         m_assocTgtType = attribs.getValue(ATTR_TYPE);
         if (m_assocTgtType == null || m_assocTgtType.equals(""))
            throw new SAXException(TAGNAME + " given null attribute value for " + ATTR_ASSOC_TGTTYPE);
      }
   }

   /**
    * Set the source target of this instance
    * 
    * @param sourceTgtName  The name of source target instance
    * @param sourceTgtType  The target type of source target instance
    */
   public void setSourceTgt(String sourceTgtName, String sourceTgtType)
   {
      m_sourceTgtName = sourceTgtName;
      m_sourceTgtType = sourceTgtType;
   }

   // -------------------------------------------------------------------------
   // Public methods
   // -------------------------------------------------------------------------
   /**
    * Get AssocTargetInstance's name
    * 
    * @return String association name
    */
   public String getAssociationName()
   {
      return m_assocName;
   }

   /**
    * Get AssocTargetInstance's target name
    * 
    * @return String associated target name
    */
   public String getAssocTgtName()
   {
      return m_assocTgtName;
   }

   /**
    * Get AssocTargetInstance's target type
    * 
    * @return String associated target type
    */
   public String getAssocTgtType()
   {
      return m_assocTgtType;
   }

   /**
    * Get AssocTargetInstance's source target name
    * 
    * @return String source target name
    */
   public String getSourceTgtName()
   {
      return m_sourceTgtName;
   }

   /**
    * Get AssocTargetInstance's source target type
    * 
    * @return String source target type
    */
   public String getSourceTgtType()
   {
      return m_sourceTgtType;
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

      // Older servers get only the three older attributes, so source target data is not written
      // for them.
      if (is102server)
      {
         pw.printAttr(ATTR_ASSOC_NAME, m_assocName);
         pw.printAttr(ATTR_ASSOC_TGTNAME, m_assocTgtName);
         pw.printAttr(ATTR_ASSOC_TGTTYPE, m_assocTgtType);

         pw.printAttr(ATTR_SOURCE_TGTNAME, m_sourceTgtName);
         pw.printAttr(ATTR_SOURCE_TGTTYPE, m_sourceTgtType);
      }
      else
      {
         pw.printAttr(ATTR_ASSOC_TARGET, m_assocName);
         pw.printAttr(ATTR_NAME, m_assocTgtName);
         pw.printAttr(ATTR_TYPE, m_assocTgtType);
      }

      pw.println("/>");
   }

   public Object clone() throws CloneNotSupportedException
   {
      // The shallow copy is enough for an independent clone, because every field is an immutable
      // String. Implementing Cloneable keeps super.clone from throwing.
      return super.clone();
   }
}
