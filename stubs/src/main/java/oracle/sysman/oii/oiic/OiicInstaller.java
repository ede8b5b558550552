/*
 * Stand-in for the running installer, a host program that is not part of this project: its one
 * instance.
 */
package oracle.sysman.oii.oiic;

public class OiicInstaller extends OiicBaseApp
{
	private static final OiicInstaller ms_instance = new OiicInstaller();

	public static OiicInstaller getOiicInstallerInstance()
	{
		return ms_instance;
	}
}
