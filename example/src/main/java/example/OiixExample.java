package example;

import oracle.sysman.oii.oiix.OiixInstallUtil;

/**
 * Plays the installer's part: options come as system properties, NAME=VALUE arguments are the
 * running installer's overridden defaults, and every other argument is a name to look up in the
 * oraparam file and in the overridden defaults.
 * Usage: OiixExample [NAME=VALUE | NAME]...
 */
public class OiixExample
{
  public static void main(String[] args)
  {
    for (String arg : args)
    {
      int eq = arg.indexOf('=');
      if (eq > 0)
        OiixInstallUtil.getDefaultsOverriddenProps().setProperty(arg.substring(0, eq),
          arg.substring(eq + 1));
    }
    System.out.println("isUnix: " + OiixInstallUtil.isUnix());
    System.out.println("isWindows: " + OiixInstallUtil.isWindows());
    System.out.println("isAPIMode: " + OiixInstallUtil.isAPIMode());
    System.out.println("isSilent: " + OiixInstallUtil.isSilent());
    System.out.println("isAddNodeMode: " + OiixInstallUtil.isAddNodeMode());
    System.out.println("isAttachHomeMode: " + OiixInstallUtil.isAttachHomeMode());
    System.out.println("isDebug: " + OiixInstallUtil.isDebug());
    System.out.println("isInstallAddOn: " + OiixInstallUtil.isInstallAddOn());
    for (String arg : args)
    {
      if (arg.indexOf('=') <= 0)
      {
        System.out.println("isOptionSetInOraparam(" + arg + "): "
          + OiixInstallUtil.isOptionSetInOraparam(arg));
        System.out.println("isDefaultsOverriddenPropSet(" + arg + "): "
          + OiixInstallUtil.isDefaultsOverriddenPropSet(arg));
      }
    }
  }
}
