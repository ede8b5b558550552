package oracle.sysman.oii.oiix;

import java.util.Properties;

import oracle.sysman.oii.oiic.OiicAPIInstaller;
import oracle.sysman.oii.oiic.OiicBaseApp;
import oracle.sysman.oii.oiic.OiicInstaller;

/**
 * Helper class for querying installer modes, platform and options.
 */
public class OiixInstallUtil
{

	private static final String TRUE = "true";
	private static final String FALSE = "false";

	/**
	 * Method isAPIMode.
	 * This is an api mode only if ouiApiMode=true is specified.
	 * 
	 * 
	 * @return boolean
	 */
	public static boolean isAPIMode() {
		return isOptionSet("oracle.installer.ouiApiMode");
	}

	/*
	 * @return boolean is unix ?
	 */
	public static boolean isUnix() {
		return OiixPlatform.isPlatInGroup(OiixPlatform.UNIX_GROUP,
				OiixPlatform.getCurrentPlatform());
	}

	/**
	 * @return boolean is windows
	 */
	public static boolean isWindows() {
		return OiixPlatform.isPlatInGroup(OiixPlatform.WINDOWS_GROUP,
				OiixPlatform.getCurrentPlatform());
	}
	
	/*
	 * @return boolean is silent ?
	 */
	public static boolean isSilent() {
		return isOptionSet("oracle.installer.silent");
	}

	/**
	 * @return boolean true if add node mode is selected, false otherwise
	 */
	public static boolean isAddNodeMode() {
		return isOptionSet("oracle.installer.addNode");
	}

	/**
	 * @return boolean is attach home mode ?
	 */
	public static boolean isAttachHomeMode() {
		return isOptionSet("oracle.installer.attachHome");
	}

	/**
	 * @return boolean if debug is needed
	 */
	public static boolean isDebug() {
		return isOptionSet("oracle.installer.debug");
	}

	/**
	 * @return boolean if addons need to be installed
	 */
	public static boolean isInstallAddOn() {
		return isOptionSet("oracle.installer.installaddons");
	}

	static public boolean isOptionSet(String key)
	{
		// Reads a JVM system property, not the oraparam file; only a value equal to "true"
		// ignoring case counts, so an unset key or any other text gives false.
		return Boolean.getBoolean(key);
	}

	public static boolean isOptionSetInOraparam(String key)
	{
		// A key missing from oraparam falls back to "false", so it reads as off.
		String val = OiixOraparam.getOraparamProfileString(key, FALSE);
		return TRUE.equalsIgnoreCase(val);
	}

	static public void setOption(String key)
	{
		System.setProperty(key, TRUE);
	}
	
	static public void unsetOption(String key)
	{
		// The key stays set to "false" instead of being removed, which isOptionSet still reads as
		// off.
		System.setProperty(key, FALSE);
	}
	
	
	/**
	 * @param prop name of the property
	 * @return true if this property is set in the overridden 
	 *         list of variables
	 */
	public static boolean isDefaultsOverriddenPropSet(String prop)
	{
		
		Properties defaultsOverridenProps = getDefaultsOverriddenProps();
		
		// No override list means no property counts as overridden.
		if (defaultsOverridenProps != null){
			return (defaultsOverridenProps.getProperty(prop) != null);
		}
		else{
		  return false;
		}
	}
	

	public static Properties getDefaultsOverriddenProps(){
		
		OiicBaseApp oInstaller = getInstallerInstance();
		return oInstaller.getDefaultsOverriden();
	
		
	}
	/**
	 * Method getInstallerInstance.
	 * @return OiicBaseApp
	 */
	private static OiicBaseApp getInstallerInstance()
	{
		// The ouiApiMode property decides which installer's overrides are read, so changing it
		// with setOption or unsetOption switches the source for later calls.
		if (isAPIMode()){
			return OiicAPIInstaller.getAPIInstallerInstance();
	    }
		return OiicInstaller.getOiicInstallerInstance();
	}
	

}
