/*
 * Stand-in for the installer run through its API, a host program that is not part of this
 * project: its one instance.
 */
package oracle.sysman.oii.oiic;

public class OiicAPIInstaller extends OiicBaseApp
{
	private static final OiicAPIInstaller ms_instance = new OiicAPIInstaller();

	public static OiicAPIInstaller getAPIInstallerInstance()
	{
		return ms_instance;
	}
}
