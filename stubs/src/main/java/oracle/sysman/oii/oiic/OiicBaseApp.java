/*
 * Stand-in for the installer application, a host program that is not part of this project. It
 * holds only what the option helpers call.
 */
package oracle.sysman.oii.oiic;

import java.util.Properties;

public abstract class OiicBaseApp
{
	/**
	 * Variables whose defaults were overridden, filled by the host
	 */
	private Properties m_defaultsOverriden = new Properties();

	public Properties getDefaultsOverriden()
	{
		return m_defaultsOverriden;
	}
}
