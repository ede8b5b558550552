/*
 * Tests reading and printing of several element classes: escaping, defaults, value checks and
 * their messages, attributes that depend on server version, clones that change apart from their
 * originals, and Alert timestamps under concurrent use. Each test builds elements from XML with
 * the Xml helper and compares exact printed text, often printing again from the first output to
 * check the round trip.
 */
package oracle.sysman.emSDK.emd.dtd;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Date;
import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.xml.sax.SAXException;

class ElementsTest
{
  @Test
  void agentConfigPropertyReadsAndWritesMetadata() throws Exception
  {
    // The value holds each of the four escaped characters; MODIFIABLE and the value type are given
    // in forms that print differently (TRUE as true, int as INT), and VALID_VALUES has a padded
    // item and an empty one.
    String xml = "<AgentConfigProperty PROPERTY_NAME=\"interval\" VALUE=\"a &amp; &lt;b&gt; &quot;c&quot;\""
      + " FILENAME=\"agent.properties\" CATEGORY_NLSID=\"upload\" MODIFIABLE=\"TRUE\""
      + " PROPERTY_VALUE_TYPE=\"int\" VALID_VALUES=\" 5 ;;15\"/>\n";
    AgentConfigProperty prop = Xml.init(new AgentConfigProperty(), xml);
    assertEquals("a & <b> \"c\"", prop.getValue());
    assertEquals(AgentConfigProperty.VALUE_TYPE_INT, prop.getPropertyValueType());
    // The vector form trims items and drops empty ones, so " 5 ;;15" gives 5 and 15.
    assertEquals(new Vector<>(java.util.List.of("5", "15")), prop.getValidValuesVector());
    String out = Xml.print(prop, null);
    // VALID_VALUES is printed as written but before MODIFIABLE and PROPERTY_VALUE_TYPE, and the
    // value is escaped again.
    assertEquals("<AgentConfigProperty PROPERTY_NAME=\"interval\" VALUE=\"a &amp; &lt;b&gt; &quot;c&quot;\""
      + " FILENAME=\"agent.properties\" CATEGORY_NLSID=\"upload\" VALID_VALUES=\" 5 ;;15\""
      + " MODIFIABLE=\"true\" PROPERTY_VALUE_TYPE=\"INT\"/>\n", out);
    // Reading the printed text and printing again must give the same text.
    assertEquals(out, Xml.print(Xml.init(new AgentConfigProperty(), out), null));

    // A property with name and file but no CATEGORY_NLSID fails with IllegalArgumentException, not
    // SAXException.
    Exception e = assertThrows(IllegalArgumentException.class,
      () -> Xml.init(new AgentConfigProperty(), "<AgentConfigProperty PROPERTY_NAME=\"p\" FILENAME=\"f\"/>"));
    assertEquals("Invalid value for CATEGORY_NLSID in AgentConfigProperty", e.getMessage());
  }

  @Test
  void agentConfigPropertyOutsideMetadataKeepsNameAndValue() throws Exception
  {
    // With ISMETADATA false the category reads as empty and only name, value and the flag are
    // printed.
    AgentConfigProperty prop = Xml.init(new AgentConfigProperty(),
      "<AgentConfigProperty PROPERTY_NAME=\"p\" VALUE=\"v\" ISMETADATA=\"false\" CATEGORY=\"c\"/>");
    assertEquals("", prop.getCategory());
    assertEquals("<AgentConfigProperty PROPERTY_NAME=\"p\" VALUE=\"v\" ISMETADATA=\"false\"/>\n",
      Xml.print(prop, null));
  }

  @Test
  void agentConfigPropertyConstructorsValuesAndClone() throws Exception
  {
    // The constructors check their arguments: an empty name and a null file name are each reported
    // by attribute name.
    Exception e = assertThrows(IllegalArgumentException.class,
      () -> new AgentConfigProperty("", "v", "", ""));
    assertEquals("Invalid value for PROPERTY_NAME in AgentConfigProperty", e.getMessage());
    e = assertThrows(IllegalArgumentException.class, () -> new AgentConfigProperty("p", "v", "c", null));
    assertEquals("Invalid value for FILENAME in AgentConfigProperty", e.getMessage());

    AgentConfigProperty prop = new AgentConfigProperty("p", "v", "c", "f", null, null);
    // Setting the vector joins its items with ';', as the getter shows.
    prop.setValidValuesVector(new Vector<>(java.util.List.of("Enabled", "Disabled")));
    assertEquals("Enabled;Disabled", prop.getValidValues());
    // Changing the clone's value and valid values leaves the original's unchanged.
    AgentConfigProperty copy = (AgentConfigProperty) prop.clone();
    copy.setValue("w");
    copy.setValidValues("Auto");
    assertEquals("v", prop.getValue());
    assertEquals("Enabled;Disabled", prop.getValidValues());
    assertEquals("w", copy.getValue());
  }

  @Test
  void aggregateColumnOperator() throws Exception
  {
    AggregateColumn column = Xml.init(new AggregateColumn(), "<AggregateColumn NAME=\"n\" COLUMN_NAME=\"c\"/>");
    // OPERATOR prints as SUM when the tag has none.
    assertEquals("<AggregateColumn NAME=\"n\" COLUMN_NAME=\"c\" OPERATOR=\"SUM\"/>\n", Xml.print(column, null));
    // Calling init again on the same object replaces the operator.
    Xml.init(column, "<AggregateColumn NAME=\"n\" COLUMN_NAME=\"c\" OPERATOR=\"COUNT\"/>");
    assertTrue(Xml.print(column, null).contains("OPERATOR=\"COUNT\""));
    // An OPERATOR of max is rejected, and so is a tag without COLUMN_NAME.
    assertThrows(SAXException.class,
      () -> Xml.init(new AggregateColumn(), "<AggregateColumn NAME=\"n\" COLUMN_NAME=\"c\" OPERATOR=\"max\"/>"));
    assertThrows(SAXException.class, () -> Xml.init(new AggregateColumn(), "<AggregateColumn NAME=\"n\"/>"));
  }

  @Test
  void alertWithContexts() throws Exception
  {
    Alert alert = Xml.init(new Alert(), "<Alert COLL_TS=\"2026-12-16 10:30:00\" METRIC_NAME=\"Load\""
      + " SEVERITY=\"WARNING\" MESSAGE=\"high\" VALUE=\"95\"/>");
    // WARNING maps to 20 and CRITICAL to 25; the lookup is case-sensitive, so critical gives -1.
    assertEquals(20, alert.getSevCode());
    assertEquals(25, Alert.getSevCodeForStr("CRITICAL"));
    assertEquals(-1, Alert.getSevCodeForStr("critical"));
    alert.addAlertContext(Xml.init(new AlertContext(), "<AlertContext COLUMN_NAME=\"host\" COLUMN_VALUE=\"db1\" COLUMN_TYPE=\"STRING\"/>"));
    alert.addAlertContext(Xml.init(new AlertContext(), "<AlertContext COLUMN_NAME=\"cpu\" COLUMN_VALUE=\"2\"/>"));
    String out = Xml.print(alert, null);
    // Alert prints VALUE before SEVERITY and MESSAGE, its contexts are not indented, and the
    // context without COLUMN_TYPE prints as NUMBER.
    assertEquals("<Alert COLL_TS=\"2026-12-16 10:30:00\" METRIC_NAME=\"Load\" VALUE=\"95\" SEVERITY=\"WARNING\" MESSAGE=\"high\">\n"
      + "<AlertContext COLUMN_NAME=\"host\" COLUMN_VALUE=\"db1\" COLUMN_TYPE=\"STRING\"/>\n"
      + "<AlertContext COLUMN_NAME=\"cpu\" COLUMN_VALUE=\"2\" COLUMN_TYPE=\"NUMBER\"/>\n"
      + "</Alert>\n", out);
    // Parsing the printed text must give the same compute time, so the COLL_TS text survives
    // reading and writing.
    Alert again = Xml.init(new Alert(), out);
    assertEquals(alert.getComputeTime(), again.getComputeTime());
    assertEquals("WARNING", again.getSeverity());

    // A context type other than the known ones fails, and the message names the bad value.
    Exception e = assertThrows(SAXException.class,
      () -> Xml.init(new AlertContext(), "<AlertContext COLUMN_NAME=\"c\" COLUMN_TYPE=\"DATE\"/>"));
    assertEquals("Invalid type value : DATE in AlertContext", e.getMessage());
  }

  @Test
  void alertBuiltWithoutDateHasItsConstructionTime()
  {
    // With a null date the alert takes the time of its construction, so its date is no earlier
    // than a time read just before.
    long before = System.currentTimeMillis();
    Alert alert = new Alert("Load", "cpu", null, 25, null, "95", "high");
    assertTrue(alert.getComputeDate().getTime() >= before);
    assertEquals("CRITICAL", alert.getSeverity());
    // Without contexts the element still prints an open tag and a separate close tag on the same
    // line.
    assertEquals("<Alert COLL_TS=\"" + alert.getCollTSStr() + "\" METRIC_NAME=\"Load\" METRIC_COLUMN=\"cpu\""
      + " VALUE=\"95\" SEVERITY=\"CRITICAL\" MESSAGE=\"high\"></Alert>\n", Xml.print(alert, null));
    assertEquals(new Date(0), new Alert("m", "c", new Date(0), 15, null, null, null).getComputeDate());
  }

  @Test
  void alertsParsedAndPrintedOnSeveralThreadsKeepTheirTimestamps() throws Exception
  {
    // Each task parses an alert with its own timestamp and returns it only if printing gives back
    // the same text, so any mix-up between concurrent parses shows up as a result starting with
    // "wrong".
    java.util.concurrent.ExecutorService pool = java.util.concurrent.Executors.newFixedThreadPool(8);
    java.util.List<java.util.concurrent.Callable<String>> tasks = new java.util.ArrayList<>();
    for (int i = 0; i < 4000; i++)
    {
      // Fields vary with i: years 2000 to 2049, months 1 to 12, days 1 to 28, hours 12 to 23,
      // minutes 0 to 59, seconds 0 to 58; for i = 13 this gives 2013-02-14 13:13:13.
      String ts = String.format("20%02d-%02d-%02d %02d:%02d:%02d", i % 50, i % 12 + 1, i % 28 + 1, 12 + i % 12, i % 60, i % 59);
      tasks.add(() -> ts.equals(Xml.init(new Alert(), "<Alert COLL_TS=\"" + ts + "\"/>").getCollTSStr()) ? ts : "wrong " + ts);
    }
    // invokeAll waits for every task; each failing result is named in the assertion message.
    for (java.util.concurrent.Future<String> result : pool.invokeAll(tasks))
      assertFalse(result.get().startsWith("wrong"), result.get());
    pool.shutdown();
  }

  @Test
  void altSkipConditionWritesAssocTargetFrom102() throws Exception
  {
    AltSkipCondition skip = Xml.init(new AltSkipCondition(),
      "<AltSkipCondition METRIC=\"m\" COLUMN=\"c\" ASSOC_TARGET=\"a\"/>");
    String withTarget = "<AltSkipCondition METRIC=\"m\" COLUMN=\"c\" ASSOC_TARGET=\"a\"/>\n";
    assertEquals(withTarget, Xml.print(skip, "10.2"));
    assertEquals(withTarget, Xml.print(skip, "10.2.0.4"));
    assertEquals(withTarget, Xml.print(skip, "11.1"));
    assertEquals(withTarget, Xml.print(skip, null));
    assertEquals("<AltSkipCondition METRIC=\"m\" COLUMN=\"c\"/>\n", Xml.print(skip, "9.2"));
    // A tag without COLUMN is rejected.
    assertThrows(SAXException.class, () -> Xml.init(new AltSkipCondition(), "<AltSkipCondition METRIC=\"m\"/>"));
  }

  @Test
  void assocPropDefRequired() throws Exception
  {
    AssocPropDef def = Xml.init(new AssocPropDef(), "<AssocPropDef NAME=\"port\" REQUIRED=\"TRUE\"/>");
    assertTrue(def.isRequired());
    // TRUE is read as true and printed lowercase; when REQUIRED is absent it is false, and NAME is
    // required.
    assertEquals("<AssocPropDef NAME=\"port\" REQUIRED=\"true\"/>\n", Xml.print(def, null));
    assertFalse(Xml.init(new AssocPropDef(), "<AssocPropDef NAME=\"port\"/>").isRequired());
    assertThrows(SAXException.class, () -> Xml.init(new AssocPropDef(), "<AssocPropDef REQUIRED=\"true\"/>"));
  }

  @Test
  void assocTargetInstanceByServerVersion() throws Exception
  {
    AssocTargetInstance instance = Xml.init(new AssocTargetInstance(), "<AssocTargetInstance"
      + " ASSOCIATION_NAME=\"runs_on\" ASSOC_TARGET_NAME=\"h1\" ASSOC_TARGET_TYPE=\"host\" SOURCE_TARGET_NAME=\"db\"/>");
    // For the current server the new attribute names are printed, source target name included.
    assertEquals("<AssocTargetInstance ASSOCIATION_NAME=\"runs_on\" ASSOC_TARGET_NAME=\"h1\""
      + " ASSOC_TARGET_TYPE=\"host\" SOURCE_TARGET_NAME=\"db\"/>\n", Xml.print(instance, null));
    // For a 10.1 server the old names ASSOC_TARGET, NAME and TYPE are used and the source target
    // is left out; that form reads back to the same target name and type.
    String old = Xml.print(instance, "10.1");
    assertEquals("<AssocTargetInstance ASSOC_TARGET=\"runs_on\" NAME=\"h1\" TYPE=\"host\"/>\n", old);
    AssocTargetInstance again = Xml.init(new AssocTargetInstance(), old);
    assertEquals("h1", again.getAssocTgtName());
    assertEquals("host", again.getAssocTgtType());
    // The old form without TYPE is rejected.
    assertThrows(SAXException.class,
      () -> Xml.init(new AssocTargetInstance(), "<AssocTargetInstance ASSOC_TARGET=\"a\" NAME=\"h1\"/>"));

    // Setting the source target on the clone leaves the original's source name unchanged.
    AssocTargetInstance copy = (AssocTargetInstance) instance.clone();
    copy.setSourceTgt("db2", "database");
    assertEquals("db", instance.getSourceTgtName());
    assertEquals("db2", copy.getSourceTgtName());
  }

  @Test
  void categoryPropChoices() throws Exception
  {
    // CHOICES is split on ';' with items trimmed and empty ones dropped, while printing keeps the
    // attribute text exactly as written.
    CategoryProp wide = Xml.init(new CategoryProp(), "<CategoryProp NAME=\"Version\" CHOICES=\" 10.1; 10.2;;11.1 \"/>");
    assertEquals(java.util.List.of("10.1", "10.2", "11.1"), wide.getPropValues());
    assertEquals("<CategoryProp NAME=\"Version\" CHOICES=\" 10.1; 10.2;;11.1 \"/>\n", Xml.print(wide, null));
    CategoryProp narrow = Xml.init(new CategoryProp(), "<CategoryProp NAME=\"Version\" CHOICES=\"10.2\"/>");
    // wide, whose choices include narrow's only choice 10.2, covers narrow; narrow does not cover
    // wide, and nothing covers null.
    assertTrue(wide.coveredChoices(narrow));
    assertFalse(narrow.coveredChoices(wide));
    assertFalse(wide.coveredChoices(null));

    // setChoices replaces the whole list, after which narrow's 10.2 is no longer covered.
    wide.setChoices("12.1");
    assertEquals(java.util.List.of("12.1"), wide.getPropValues());
    assertFalse(wide.coveredChoices(narrow));

    // NAME is required, and the message names the attribute.
    Exception e = assertThrows(SAXException.class, () -> Xml.init(new CategoryProp(), "<CategoryProp/>"));
    assertEquals("CategoryProp given null attribute value for NAME", e.getMessage());
  }
}
