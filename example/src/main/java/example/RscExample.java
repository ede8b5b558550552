package example;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emcp.deconfig.rsc.EMCPDeconfigRscBndl_fr;

/**
 * Prints a deconfiguration message for a locale, or for the default locale when none is given.
 * Usage: RscExample [LOCALE] KEY [ARGUMENT...]
 */
public class RscExample
{
  public static void main(String[] args)
  {
    int keyIndex = 0;
    ResourceBundle bundle;
    // keys are upper case, locales such as fr or fr_FR start in lower case
    if (args[0].matches("[a-z]{2,3}([_-].*)?"))
    {
      bundle = ResourceBundle.getBundle("oracle.sysman.emcp.deconfig.rsc.EMCPDeconfigRscBndl",
        Locale.forLanguageTag(args[0].replace('_', '-')));
      keyIndex = 1;
    }
    else
      bundle = EMCPDeconfigRscBndl_fr.getResBundle();
    String text = bundle.getString(args[keyIndex]);
    Object[] arguments = Arrays.copyOfRange(args, keyIndex + 1, args.length);
    // only texts with {n} placeholders are MessageFormat patterns
    System.out.println(text.indexOf('{') < 0 ? text : MessageFormat.format(text, arguments));
  }
}
