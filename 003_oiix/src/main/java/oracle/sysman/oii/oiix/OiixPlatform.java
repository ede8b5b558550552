package oracle.sysman.oii.oiix;

/**
 * Platform ids of the installer. A platform id is positive; a negative id names a group of
 * platforms.
 */
public class OiixPlatform
{
	public static final int UNIX_GROUP = -1;
	public static final int WINDOWS_GROUP = -3;

	/**
	 * os.name prefixes; a platform's id is its index here plus one. Windows is last, every other
	 * one is a Unix.
	 */
	private static final String[] OS_NAMES = { "Linux", "SunOS", "AIX", "HP-UX",
			"Mac OS X", "FreeBSD", "OpenBSD", "NetBSD", "Windows" };

	/**
	 * @return the id of the platform this JVM runs on, read from os.name; 0 for an unknown one
	 */
	public static int getCurrentPlatform()
	{
		String osName = System.getProperty("os.name", "");
		for (int i = 0; i < OS_NAMES.length; i++) {
			if (osName.startsWith(OS_NAMES[i]))
				return i + 1;
		}
		return 0;
	}

	/**
	 * @return true if the platform belongs to the group
	 */
	public static boolean isPlatInGroup(int group, int platform)
	{
		if (group == UNIX_GROUP)
			return platform > 0 && platform < OS_NAMES.length;
		if (group == WINDOWS_GROUP)
			return platform == OS_NAMES.length;
		return false;
	}
}
