/*
 * Tests AssocTarget's reading of its two attribute formats (ASSOC_TARGET/TYPE and
 * ASSOCIATION_NAME/ASSOC_TARGET_TYPE), its printing by server version, its error messages and the
 * SQL it writes through SqlGenerator. Elements are built from XML text with the Xml helper, and
 * printed text is read back and printed again to check that the round trip gives the same output.
 */
package oracle.sysman.emSDK.emd.dtd;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class AssocTargetTest
{
  @Test
  void readsBothFormatsAndWritesByServerVersion() throws Exception
  {
    // The old-style tag with lowercase cardinality and association type; printing for 10.2 gives
    // the new attribute names with both values upper-cased.
    AssocTarget target = Xml.init(new AssocTarget(), "<AssocTarget ASSOC_TARGET=\"runs_on\" TYPE=\"host\""
      + " CARDINALITY=\"required_single_cardinal\" ASSOC_TYPE=\"runs_on\"/>");
    target.addAssocPropDef(new AssocPropDef("port", true));
    String out = Xml.print(target, "10.2");
    assertEquals("<AssocTarget ASSOCIATION_NAME=\"runs_on\" ASSOC_TARGET_TYPE=\"host\""
      + " CARDINALITY=\"REQUIRED_SINGLE_CARDINAL\" ASSOC_TYPE=\"RUNS_ON\">\n"
      + "  <AssocPropDef NAME=\"port\" REQUIRED=\"true\"/>\n"
      + "</AssocTarget>\n", out);
    // Reading the printed text back gives the parent's attributes first and the child's second, in
    // document order, so each is handed to a fresh element by hand.
    List<Attributes> tags = Xml.read(out);
    AssocTarget again = new AssocTarget();
    again.init(tags.get(0));
    AssocPropDef def = new AssocPropDef();
    def.init(tags.get(1));
    again.addAssocPropDef(def);
    assertEquals(out, Xml.print(again, "10.2"));
    // For a 9.2 server only the two old attributes are written, and the child definition is left
    // out.
    assertEquals("<AssocTarget ASSOC_TARGET=\"runs_on\" TYPE=\"host\"/>\n", Xml.print(target, "9.2"));

    // Without CARDINALITY and ASSOC_TYPE, printing for the current server (null version) shows the
    // defaults OPTIONAL_MULTI_CARDINAL and RELATES_TO.
    AssocTarget plain = Xml.init(new AssocTarget(), "<AssocTarget ASSOCIATION_NAME=\"a\" ASSOC_TARGET_TYPE=\"host\"/>");
    assertEquals("<AssocTarget ASSOCIATION_NAME=\"a\" ASSOC_TARGET_TYPE=\"host\""
      + " CARDINALITY=\"OPTIONAL_MULTI_CARDINAL\" ASSOC_TYPE=\"RELATES_TO\"/>\n", Xml.print(plain, null));
  }

  @Test
  void rejectsBadValuesNamingTheAssociation() throws Exception
  {
    Exception e = assertThrows(SAXException.class, () -> Xml.init(new AssocTarget(),
      "<AssocTarget ASSOC_TARGET=\"runs_on\" TYPE=\"host\" CARDINALITY=\"MANY\"/>"));
    // Messages are compared exactly, double space included, and name the association whichever of
    // the two name attributes gave it.
    assertEquals("Invalid value for Cardinality  : MANY in AssocTarget:runs_on", e.getMessage());
    e = assertThrows(SAXException.class, () -> Xml.init(new AssocTarget(),
      "<AssocTarget ASSOCIATION_NAME=\"runs_on\" TYPE=\"host\" ASSOC_TYPE=\"USES\"/>"));
    assertEquals("Invalid value for Association Type  : USES in AssocTarget:runs_on", e.getMessage());
    // A missing target type is reported by attribute name; a tag with neither name attribute must
    // fail as well.
    e = assertThrows(SAXException.class, () -> Xml.init(new AssocTarget(), "<AssocTarget ASSOCIATION_NAME=\"a\"/>"));
    assertEquals("AssocTarget given null attribute value for ASSOC_TARGET_TYPE", e.getMessage());
    assertThrows(SAXException.class, () -> Xml.init(new AssocTarget(), "<AssocTarget TYPE=\"host\"/>"));
  }

  @Test
  void writeSqlWithoutSourceTypeUsesGlobalScope() throws Exception
  {
    AssocTarget target = Xml.init(new AssocTarget(), "<AssocTarget ASSOCIATION_NAME=\"runs_on\""
      + " ASSOC_TARGET_TYPE=\"host\" DESCRIPTION=\"it's the host\"/>");
    SqlGenerator sql = new SqlGenerator();
    target.writeSQL(sql, "database");
    // Expected text: <0> to <2> and <4> to <7> become bind markers (the class [0-24-7] means 0-2
    // and 4-7), <3> becomes the global scope constant because no SOURCE_TARGET_TYPE was given, and
    // <8> becomes the default cardinality name.
    assertEquals(SqlGenerator.AssocTargetDefSqlString.replaceAll("<[0-24-7]>", "?")
      .replace("<3>", "mgmt_assoc.GLOBAL_SCOPE_TARGET_TYPE").replace("<8>", "OPTIONAL_MULTI_CARDINAL"),
      sql.getSql());
    // Parameters in marker order: name, the passed-in type as source, associated type, null name
    // NLS id, the description with its apostrophe kept as a value and not in the SQL text, null
    // description NLS id, default association type.
    assertEquals(Arrays.asList("runs_on", "database", "host", null, "it's the host", null, "RELATES_TO"),
      sql.getParams());
  }

  @Test
  void writeSqlWithSourceTypeScopesToTargetType() throws Exception
  {
    SqlGenerator sql = new SqlGenerator();
    // Text appended first stays in front, and two writeSQL calls add two statements whose
    // parameters follow on from the first one's.
    sql.append("-- definitions\n");
    AssocTarget target = Xml.init(new AssocTarget(), "<AssocTarget ASSOCIATION_NAME=\"hosted_by\""
      + " SOURCE_TARGET_TYPE=\"listener\" ASSOC_TARGET_TYPE=\"host\" NAME_NLSID=\"N1\" CARDINALITY=\"REQUIRED_SINGLE_CARDINAL\"/>");
    target.writeSQL(sql, "database");
    target.writeSQL(sql, "cluster");
    // With SOURCE_TARGET_TYPE set, <3> is a bind marker too, so every placeholder from <0> to <7>
    // is one.
    String one = SqlGenerator.AssocTargetDefSqlString.replaceAll("<[0-7]>", "?")
      .replace("<8>", "REQUIRED_SINGLE_CARDINAL");
    assertEquals("-- definitions\n" + one + one, sql.getSql());
    // Eight parameters per statement: the tag's source type listener stays at <1>, and the
    // passed-in type (database, then cluster) fills the scope slot <3>.
    assertEquals(Arrays.asList("hosted_by", "listener", "host", "database", "N1", null, null, "RELATES_TO",
      "hosted_by", "listener", "host", "cluster", "N1", null, null, "RELATES_TO"), sql.getParams());
  }
}
