/*
 * Checks the installer option helpers against the state they read: system properties for mode
 * flags and platform, an oraparam INI file named by a system property, and the overridden-defaults
 * Properties of whichever installer singleton is active. Each test changes this global state
 * directly, and restore puts it back after every test so that no test sees another's values.
 */
package oracle.sysman.oii.oiix;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import oracle.sysman.oii.oiic.OiicAPIInstaller;
import oracle.sysman.oii.oiic.OiicInstaller;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class OiixInstallUtilTest
{
  private static final String API_MODE = "oracle.installer.ouiApiMode";
  private static final String ORAPARAM = "oracle.installer.oraparam";
  /**
   * Captured when the test instance is built, which JUnit does by default for each test method, so
   * restore returns to the properties as they were before that test ran.
   */
  private final Properties m_saved = (Properties) System.getProperties().clone();

  @AfterEach
  void restore()
  {
    System.setProperties(m_saved);
    // Both installer singletons keep their Properties across tests, so entries added by one test
    // would still be visible to the next unless they are cleared here.
    OiicInstaller.getOiicInstallerInstance().getDefaultsOverriden().clear();
    OiicAPIInstaller.getAPIInstallerInstance().getDefaultsOverriden().clear();
  }

  @Test
  void modeOptionsFollowSystemProperties()
  {
    String[] keys = { API_MODE, "oracle.installer.silent", "oracle.installer.addNode",
        "oracle.installer.attachHome", "oracle.installer.debug", "oracle.installer.installaddons" };
    // Kept in the same order as keys, so that checks[i] is the helper that reads keys[i].
    BooleanSupplier[] checks = { OiixInstallUtil::isAPIMode, OiixInstallUtil::isSilent,
        OiixInstallUtil::isAddNodeMode, OiixInstallUtil::isAttachHomeMode, OiixInstallUtil::isDebug,
        OiixInstallUtil::isInstallAddOn };
    for (int i = 0; i < keys.length; i++) {
      assertFalse(checks[i].getAsBoolean(), keys[i]);
      OiixInstallUtil.setOption(keys[i]);
      assertTrue(checks[i].getAsBoolean(), keys[i]);
      OiixInstallUtil.unsetOption(keys[i]);
      assertFalse(checks[i].getAsBoolean(), keys[i]);
      // unsetOption is expected to store the string "false" rather than remove the property.
      assertEquals("false", System.getProperty(keys[i]));
    }
    // Values are compared to true without regard to case: "TRUE" counts as set, but "yes" does
    // not.
    System.setProperty("oracle.installer.silent", "TRUE");
    assertTrue(OiixInstallUtil.isOptionSet("oracle.installer.silent"));
    System.setProperty("oracle.installer.silent", "yes");
    assertFalse(OiixInstallUtil.isSilent());
  }

  @Test
  void platformFromOsName()
  {
    // Per these expectations, "Mac OS X" counts as Unix, "Windows Server 2022" counts only as
    // Windows, and an unrecognised name such as "Plan 9" counts as neither.
    System.setProperty("os.name", "Linux");
    assertTrue(OiixInstallUtil.isUnix());
    assertFalse(OiixInstallUtil.isWindows());
    System.setProperty("os.name", "Mac OS X");
    assertTrue(OiixInstallUtil.isUnix());
    System.setProperty("os.name", "Windows Server 2022");
    assertFalse(OiixInstallUtil.isUnix());
    assertTrue(OiixInstallUtil.isWindows());
    System.setProperty("os.name", "Plan 9");
    assertFalse(OiixInstallUtil.isUnix());
    assertFalse(OiixInstallUtil.isWindows());
  }

  @Test
  void optionsFromOraparamFile(@TempDir Path dir) throws Exception
  {
    // The lookup gives false here, before this test points the oraparam property at a file.
    assertFalse(OiixInstallUtil.isOptionSetInOraparam("SHOW_SPLASH_SCREEN"));
    Path file = dir.resolve("oraparam.ini");
    Files.writeString(file, "[Generic]\nSHOW_SPLASH_SCREEN = TRUE\nNO_BROWSE=false\n\n[Other]\nSHOW=yes\n");
    System.setProperty(ORAPARAM, file.toString());
    assertTrue(OiixInstallUtil.isOptionSetInOraparam("SHOW_SPLASH_SCREEN"));
    assertFalse(OiixInstallUtil.isOptionSetInOraparam("NO_BROWSE"));
    // SHOW is found by the profile-string lookup below, yet the option check is expected to give
    // false because its value is "yes".
    assertFalse(OiixInstallUtil.isOptionSetInOraparam("SHOW"));
    assertFalse(OiixInstallUtil.isOptionSetInOraparam("MISSING"));
    assertEquals("yes", OiixOraparam.getOraparamProfileString("SHOW", "no"));
    // A path to a file that does not exist is expected to give false, with no exception.
    System.setProperty(ORAPARAM, dir.resolve("absent.ini").toString());
    assertFalse(OiixInstallUtil.isOptionSetInOraparam("SHOW_SPLASH_SCREEN"));
  }

  @Test
  void defaultsOverriddenFromTheRunningInstaller()
  {
    OiixInstallUtil.getDefaultsOverriddenProps().setProperty("HOME_NAME", "db_home");
    assertTrue(OiixInstallUtil.isDefaultsOverriddenPropSet("HOME_NAME"));
    assertFalse(OiixInstallUtil.isDefaultsOverriddenPropSet("OTHER"));

    OiixInstallUtil.setOption(API_MODE);
    // Once API mode is on, the lookup reads the API installer's Properties, so the HOME_NAME set
    // in the running installer's Properties is no longer seen.
    assertFalse(OiixInstallUtil.isDefaultsOverriddenPropSet("HOME_NAME"));
    OiicAPIInstaller.getAPIInstallerInstance().getDefaultsOverriden().setProperty("HOME_NAME", "api");
    assertTrue(OiixInstallUtil.isDefaultsOverriddenPropSet("HOME_NAME"));
    assertSame(OiicAPIInstaller.getAPIInstallerInstance().getDefaultsOverriden(),
      OiixInstallUtil.getDefaultsOverriddenProps());
  }
}
