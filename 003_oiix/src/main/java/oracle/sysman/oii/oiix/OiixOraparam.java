package oracle.sysman.oii.oiix;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Reads the installer's oraparam file: KEY=VALUE lines, with [Section] header lines between them.
 */
public class OiixOraparam
{
	/**
	 * The system property that gives the oraparam file's path
	 */
	private static final String ORAPARAM_FILE = "oracle.installer.oraparam";

	/**
	 * @return the value of key in the oraparam file, or defaultValue when the key or the file is
	 *         absent
	 */
	public static String getOraparamProfileString(String key, String defaultValue)
	{
		String path = System.getProperty(ORAPARAM_FILE);
		if (path == null)
			return defaultValue;
		try (BufferedReader in = new BufferedReader(new FileReader(path))) {
			String line;
			while ((line = in.readLine()) != null) {
				int eq = line.indexOf('=');
				if (eq > 0 && line.substring(0, eq).trim().equals(key))
					return line.substring(eq + 1).trim();
			}
		}
		catch (IOException e) {
			// an unreadable file counts as absent
		}
		return defaultValue;
	}
}
