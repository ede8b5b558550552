/*
 * Checks that the French bundle formats as expected, that it has the same keys and placeholders as
 * the English base bundle with apostrophes written the MessageFormat way, and how
 * EMCPDeconfigRscBndl_fr.getResBundle picks a bundle by default locale and caches it.
 */
package oracle.sysman.emcp.deconfig.rsc;

import static org.junit.jupiter.api.Assertions.*;

import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

class DeconfigMessagesTest
{
  private static final String BASE = "oracle.sysman.emcp.deconfig.rsc.EMCPDeconfigRscBndl";

  @Test
  void frenchMessagesFormat()
  {
    ResourceBundle bundle = ResourceBundle.getBundle(BASE, Locale.CANADA_FRENCH);
    assertEquals("Valeur de param\u00e8tre non valide : port=1521",
      MessageFormat.format(bundle.getString("INVALID_PARAM"), "port", "1521"));
    // The doubled apostrophes around {0} print as single quotes around backup.
    assertEquals("Op\u00e9ration 'backup' ignor\u00e9e pour la base de donn\u00e9es sales",
      MessageFormat.format(bundle.getString("SKIPPING_CHECKPOINT"), "backup", "sales"));
  }

  @Test
  void baseBundleHasTheFrenchKeysAndPlaceholders()
  {
    ResourceBundle base = new EMCPDeconfigRscBndl();
    ResourceBundle french = new EMCPDeconfigRscBndl_fr();
    assertEquals(new TreeSet<>(french.keySet()), new TreeSet<>(base.keySet()));
    for (Enumeration<String> keys = french.getKeys(); keys.hasMoreElements();)
    {
      String key = keys.nextElement();
      String text = base.getString(key);
      // Each key must use the same {n} placeholders in both languages; the key is the failure
      // message.
      assertEquals(placeholders(french.getString(key)), placeholders(text), key);
      // a doubled '' only in texts with placeholders, a lone ' only in texts without
      if (text.contains("{"))
        assertEquals(-1, text.replace("''", "").indexOf('\''), key);
      else
        assertFalse(text.contains("''"), key);
    }
  }

  private static TreeSet<String> placeholders(String text)
  {
    // Placeholders go into a sorted set, so order and repeats don't count: "a {1} b {0} {1}" gives
    // {0} and {1}.
    TreeSet<String> found = new TreeSet<>();
    java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\{\\d+\\}").matcher(text);
    while (m.find())
      found.add(m.group());
    return found;
  }

  @Test
  void getResBundleFollowsTheDefaultLocaleAndCaches()
  {
    Locale saved = Locale.getDefault();
    try
    {
      // getResBundle keeps its result in a static field, so it is cleared first and again in
      // finally, together with the saved default locale, to keep other tests apart.
      EMCPDeconfigRscBndl_fr.ms_rbBundle = null;
      Locale.setDefault(Locale.GERMANY);
      // Under a German default the English base class is returned; changing the default afterwards
      // still returns the same cached object.
      ResourceBundle bundle = EMCPDeconfigRscBndl_fr.getResBundle();
      assertEquals(EMCPDeconfigRscBndl.class, bundle.getClass());
      assertEquals("Invalid operation: x", MessageFormat.format(bundle.getString("INVALID_CHECKPOINT"), "x"));
      Locale.setDefault(Locale.FRANCE);
      assertSame(bundle, EMCPDeconfigRscBndl_fr.getResBundle());

      EMCPDeconfigRscBndl_fr.ms_rbBundle = null;
      // After the cache is cleared under the French default, the French class is loaded.
      assertEquals(EMCPDeconfigRscBndl_fr.class, EMCPDeconfigRscBndl_fr.getResBundle().getClass());
    }
    finally
    {
      Locale.setDefault(saved);
      EMCPDeconfigRscBndl_fr.ms_rbBundle = null;
    }
  }
}
