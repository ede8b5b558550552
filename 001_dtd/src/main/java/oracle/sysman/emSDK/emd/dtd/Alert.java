package oracle.sysman.emSDK.emd.dtd;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 *  This is the tag used for returning alerts to the EMDMain from the metric threads.
 *
 *  <Alert SEVERITY="severity" MESSAGE="message" VALUE="value"/>
 *          <!ELEMENT Alert EMPTY>
 *          <!ATTLIST Alert
 *          COLL_TS CDATA #IMPLIED                      The time stamp at which the alert was recorded
 *          METRIC_NAME CDATA #IMPLIED                  The metric tag
 *          METRIC_COLUMN CDATA #IMPLIED                The column for the metric
 *          KEY_VALUE CDATA #IMPLIED                    The key value for the metric
 *          SEVERITY (CLEAR|INFO|WARNING|CRITICAL) #REQUIRED        The severity of the alert
 *          MESSAGE CDATA #REQUIRED                     The alert message sent out.
 *      MESSAGE_NLSID CDATA #IMPLIED            The message ID to be used for looking up the kiosk message for this alert msg.
 *      MESSAGE_PARAMS CDATA #IMPLIED           The kiosk message can have substitution parameters. this attribute gives the params values.
 *      ACTION CDATA #IMPLIED                   The default action message to be performed for this alert.
 *      ACTION_NLSID CDATA #IMPLIED             The action msg ID that can be used to lookup the kiosk message for action.
 *      ACTION_PARAMS CDATA #IMPLIED            The values for the kiosk message params for this alert.
 *      ADVISORY CDATA #IMPLIED                 Data that may be relevant to recommendations derived from alert.  Format of data can be specific to type of alert exception being raised.
 *          VALUE CDATA #REQUIRED                       The threshold value that was exceeded.
 *          >
 *      <!-- Column value pairs -->
 *      <AlertContext/>
 *          </Alert>
 */
public class Alert implements XmlPrintable, XmlParseable
{
  public static final String TAGNAME = "Alert";
  private static final String ATTR_COLLTS          = "COLL_TS";
  private static final String ATTR_METRIC_NAME   = "METRIC_NAME";
  private static final String ATTR_METRIC_COLUMN = "METRIC_COLUMN";
  private static final String ATTR_KEY_VALUE     = "KEY_VALUE";
  private static final String ATTR_VALUE         = "VALUE";
  private static final String ATTR_SEVERITY      = "SEVERITY";
  private static final String ATTR_MESSAGE       = "MESSAGE";
  private static final String ATTR_MESSAGE_NLSID = "MESSAGE_NLSID";
  private static final String ATTR_MESSAGE_PARAMS = "MESSAGE_PARAMS";
  private static final String ATTR_ACTION        = "ACTION";
  private static final String ATTR_ACTION_NLSID  = "ACTION_NLSID";
  private static final String ATTR_ACTION_PARAMS = "ACTION_PARAMS";
  private static final String ATTR_ADVISORY   = "ADVISORY";
  private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
  /**
   * Shared by init, getCollTSStr and printXml, so the text written uses the same pattern that init
   * parses. Seconds are the finest unit kept, so milliseconds are lost on a round trip. Each thread
   * has its own, since a SimpleDateFormat must not be used by two threads at once.
   */
  private static final ThreadLocal<SimpleDateFormat> formatter =
  ThreadLocal.withInitial(() -> new SimpleDateFormat(DATE_FORMAT));
  private long        m_computeTime;
  private Date      m_computeDate = null;
  private String      m_metricName = null;
  private String      m_metricColumn = null;
  private String      m_keyValue = null;
  private String      m_value = null;
  private String      m_message = null;
  private String      m_messageNlsid = null;
  private String      m_messageParams = null;
  private String      m_action = null;
  private String      m_actionNlsid = null;
  private String      m_actionParams = null;
  private String      m_advisory = null;

  /**
   * The severity index for the alert
   */
  private int         m_sevInd      = 0;
  private Vector      m_contextValues = null;  // Vector of alert contexts
  /**
   * SEVERITIES and SEVCODES are parallel: index i names the severity whose code is SEVCODES[i],
   * e.g. index 2 is WARNING with code 20. m_sevInd holds such an index, or -1 when no name or code
   * matched.
   */
  private static String SEVERITIES[] = {"CLEAR", "INFO", "WARNING", "CRITICAL"};
  private static int SEVCODES[] = {15, 18, 20, 25};
  private static final Category m_log = Category.getInstance("emSDK.metric");
  /**
   * Constructor for the Alert
   */
  public Alert()
  {
    // Defaults the timestamp to construction time; init keeps it if COLL_TS is missing or cannot
    // be parsed.
    m_computeTime = System.currentTimeMillis();
  }
  /**
   * Alert constructor given metric name, metric column, collection timestamp,
   * alert severity code, key value, the value at which the alert was raised
   * and the alert message
   * @param metricName The user defined metric tag
   * @param metricColumn The metric column for which the alert was raised
   * @param collTs The timestamp at which the alert was raised
   * @param sevCode The alert severity code
   * @param keyValue The metric key value
   * @param value The value at which the alert was raised
   * @param message The alert message
   */
  public Alert(String metricName, String metricColumn, Date collTs,
         int sevCode, String keyValue, String value, String message)
  {
    this();
    m_metricName = metricName;
    m_metricColumn = metricColumn;
    // A null collTs leaves m_computeDate unset, so getComputeDate falls back to m_computeTime.
    if (collTs != null)
       m_computeDate = collTs;
    // An unknown code yields index -1, after which getSevCode returns -1 and getSeverity returns
    // null.
    m_sevInd = getSevcodeInd(sevCode);
    m_keyValue = keyValue;
    m_value = value;
    m_message = message;
  }
 /**
   * Initialize the alert with info. from the XML string
   * @param atts The XML attribute list
   */
  public void init( Attributes atts ) throws SAXException
  {
    String dateStr = atts.getValue(ATTR_COLLTS);
    // A parse failure is only logged; the alert is still built with its earlier time.
    if (dateStr != null && dateStr.length() > 0)
    {
      try
      {
         m_computeDate = formatter.get().parse(dateStr);
         if (m_computeDate != null )
            m_computeTime = m_computeDate.getTime();
         else
         {
             m_log.warn("Unable to parse date string : " + dateStr);
         }
      }
      catch (ParseException pe)
      {
          m_log.warn("Unable to parse date string : " + dateStr);
      }
    }
    m_metricName  = atts.getValue( ATTR_METRIC_NAME );
    m_metricColumn = atts.getValue( ATTR_METRIC_COLUMN );
    m_keyValue = atts.getValue( ATTR_KEY_VALUE );
    m_value = atts.getValue( ATTR_VALUE );
    m_message = atts.getValue( ATTR_MESSAGE );
    m_messageNlsid = atts.getValue( ATTR_MESSAGE_NLSID );
    m_messageParams = atts.getValue( ATTR_MESSAGE_PARAMS );
    m_action = atts.getValue( ATTR_ACTION );
    m_actionNlsid = atts.getValue( ATTR_ACTION_NLSID );
    m_actionParams = atts.getValue( ATTR_ACTION_PARAMS );
    m_advisory  = atts.getValue ( ATTR_ADVISORY );
    String severity = atts.getValue(ATTR_SEVERITY);
    // Matching is exact and case-sensitive; a missing or unknown SEVERITY gives index -1 rather
    // than an error.
    m_sevInd = getSeverityInd(severity);
  }

  /**
   * Returns -1 for null as well, since equals(null) is false.
   */
  private static int getSeverityInd(String severity)
  {
      int index = -1;
      for(int iter = 0; iter < SEVERITIES.length; iter++)
      {
          if(SEVERITIES[iter].equals(severity))
          {
              index = iter;
              break;
          }
      }
      return index;
  }

  /**
   * Maps a name straight to its code, e.g. "CRITICAL" to 25; returns -1 when the name is unknown.
   */
  public static int getSevCodeForStr(String severity)
  {
      int sevind = getSeverityInd(severity);
      int sevcode = -1;
      if (sevind >= 0)
          sevcode = SEVCODES[sevind];
      return sevcode;
  }
  private int getSevcodeInd(int sevCode)
  {
      int index = -1;
      for(int iter = 0; iter < SEVCODES.length; iter++)
      {
          if(SEVCODES[iter] == sevCode)
          {
              index = iter;
              break;
          }
      }
      return index;
  }
  /**
   * Set the metric name - the user defined metric tag
   * @param metricName The metric name
   */
  public void setMetricName(String metricName)
  {
    m_metricName = metricName;
  }
  /**
   * Sets the metric column name for which the alert was raised
   * @param metricColumn The metric column name
   */
  public void setMetricColumn(String metricColumn)
  {
    m_metricColumn = metricColumn;
  }

  /**
   * Set the metric key value
   * @param keyValue The key value
   */
  public void setKeyValue(String keyValue)
  {
    m_keyValue = keyValue;
  }
  /**
   * Set the alert value at which the alert was raised
   * @param value The alert value
   */
  public void setValue(String value)
  {
    m_value = value;
  }
  /**
   * Set the alert message
   * @param message The alert message
   */
  public void setMessage(String message)
  {
    m_message = message;
  }
  /**
   * Set the alert severity code
   * @param sevCode The severity code
   */
  public void setSevCode(int sevCode)
  {
    m_sevInd = getSevcodeInd(sevCode);
  }

  /**
   * Get the name of the metric
   * @return metric name
   */
   public String getMetricName()
   {
       return m_metricName;
   }
  /**
   * Gets the name of the metric column for which the alert was raised
   * @return metric column name
   */
   public String getMetricColumn()
   {
       return m_metricColumn;
   }
  /**
   * Gets the key value for which the alert was raised
   * @return keyValue
   */
   public String getKeyValue()
   {
       return m_keyValue;
   }
  /**
   * Gets the metric value at which the alert was raised
   * @return metric value
   */
   public String getValue()
   {
       return  m_value;
   }
  /**
   * Gets the alert message for this alert.
   * @return message
   */
   public String getMessage()
   {
       return m_message;
   }
  /**
   * Gets the severity code for this alert
   * @return sevcode
   */
   public int getSevCode()
   {
       int retCode =  -1;
       if (m_sevInd >= 0)
           retCode = SEVCODES[m_sevInd];
       return retCode;
   }
  /**
   * Gets the severity for this alert
   * @return severity
   */
   public String getSeverity()
   {
       String sev = null;
       if (m_sevInd >= 0)
           sev = SEVERITIES[m_sevInd];
       return sev;
   }
  /**
   * Sets the compute time as the time when the alert was generated.
   * @param computeTime The time when the alert was generated.
   */
   public void setComputeTime(long computeTime)
   {
       m_computeTime = computeTime;
   }
  /**
   * Get the time when the alert was raised
   * @return computeTime
   */
   public long getComputeTime()
   {
       return m_computeTime;
   }

  /**
   * Gets the date when the alert was raised
   * @return date
   */
   public Date getComputeDate()
   {
       // m_computeDate wins when set. setComputeDate and setComputeTime do not update each other,
       // so the two getters can disagree.
       if (m_computeDate != null)
           return m_computeDate;
       else return new Date(m_computeTime);
   }

  public String getCollTSStr()
  {
    return formatter.get().format(getComputeDate());
  }

  /**
   * Sets the date when the alert was raised
   * @param date The date
   */
   public void setComputeDate(Date date)
   {
       m_computeDate = date;
   }
  /**
   * Adds an alert context to the alert.
   */
   public void addAlertContext(AlertContext context)
   {
     // The vector is created lazily, so getAlertContext returns null until a context is added or a
     // vector is set.
     if (m_contextValues == null)
      m_contextValues = new Vector();
     m_contextValues.add(context);
   }
   /**
   * Sets the vector of alert contexts
   */
   public void setAlertContext(Vector contextValues)
   {
       // The caller's vector is kept as given, so later calls to addAlertContext add to that same
       // vector.
       m_contextValues = contextValues;
   }
   /**
   * Get the vector of alert contexts
   * @return vector
   */
   public Vector getAlertContext()
   {
       return m_contextValues;
   }
   /**
    * Set message NLS ID and corresponding message parameters
    * @param messagenlsid
    * @param messageparams delimiter separated
    */
   public void setMessageParams(String messagenlsid, String messageparams)
   {
       m_messageNlsid = messagenlsid;
       m_messageParams = messageparams;
   }
   /**
    * Set action NLS ID and corresponding action and action parameters
    * @param action
    * @param actionnlsid
    * @param actionparams
    */
   public void setActionParams(String action, String actionnlsid, String actionparams)
   {
       m_action = action;
       m_actionNlsid = actionnlsid;
       m_actionParams = actionparams;
   }
  /**
    * Set the advisory data for this alert
    * @param advisory
    */
  public void setAdvisory(String advisory)
  {
    m_advisory = advisory;
  }
  /**
   * Writes out the alert to the XmlPrintWriter
   * @param pw The XMLPrintWriter
   */
  public void printXml(XmlPrintWriter pw)
  {
    pw.print('<');
    pw.print(TAGNAME);
    // COLL_TS is always written, taken from m_computeDate or else from m_computeTime.
    pw.printAttr(ATTR_COLLTS, formatter.get().format(getComputeDate()));
    pw.printAttr(ATTR_METRIC_NAME, m_metricName);
    pw.printAttr(ATTR_METRIC_COLUMN, m_metricColumn);
    pw.printAttr(ATTR_KEY_VALUE, m_keyValue);
    pw.printAttr(ATTR_VALUE, m_value);
    pw.printAttr(ATTR_SEVERITY, getSeverity());
    pw.printAttr(ATTR_MESSAGE, m_message);
    pw.printAttr(ATTR_MESSAGE_NLSID, m_messageNlsid);
    pw.printAttr(ATTR_MESSAGE_PARAMS, m_messageParams);
    pw.printAttr(ATTR_ACTION, m_action);
    pw.printAttr(ATTR_ACTION_NLSID, m_actionNlsid);
    pw.printAttr(ATTR_ACTION_PARAMS, m_actionParams);
    pw.printAttr(ATTR_ADVISORY, m_advisory);
    // This tag is not self-closing: the contexts are nested between '>' and the end tag.
    pw.print('>');
    pw.printXml(m_contextValues);
    pw.endTag(TAGNAME);
  }

}
