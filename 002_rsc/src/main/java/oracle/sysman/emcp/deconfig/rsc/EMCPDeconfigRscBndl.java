/*
 * Supplies the English texts of the deconfiguration tool through ListResourceBundle: resources
 * pairs each key with its text, and getContents hands that array to the bundle machinery, which
 * looks texts up by key. Callers fill the {n} placeholders with MessageFormat; for example
 * INVALID_PARAM with port and 1521 gives "Invalid parameter value: port=1521", and
 * SKIPPING_CHECKPOINT with backup and sales gives "Operation 'backup' skipped for database sales",
 * the doubled apostrophes printing as single quotes.
 */
package oracle.sysman.emcp.deconfig.rsc;

import java.util.ListResourceBundle;

/**
 * English messages for the deconfiguration tool, the base bundle that locale bundles such as
 * EMCPDeconfigRscBndl_fr extend. Texts with {n} placeholders are MessageFormat patterns, so a
 * doubled '' prints one apostrophe and a lone ' starts a quoted section.
 */
public class EMCPDeconfigRscBndl extends ListResourceBundle {
    // Control Assistant DeConfig messages
    static final Object[][] resources = {
            {
                    "DB_MANAGED_BY_CA",
                    "Database {0} is managed by the central agent located in {1}" },
            { "SKIPPING_CHECKPOINT", "Operation ''{0}'' skipped for database {1}" },
            {
                    "SPECIFY_CA_PATH",
                    "Specify the path of the home directory of the central agent managing database {0}" },
            {
                    "CA_CLEAN_PHASE",
                    "Updating central agent targets for database {0}" },
            { "INVALID_PARAM", "Invalid parameter value: {0}={1}" },
            { "INVALID_CHECKPOINT", "Invalid operation: {0}" },
            {
                    "DBC_CLEAN_PHASE",
                    "Updating the database console configuration for database {0}" },
            {
                    "DBC_CLEAN_SUCCESS",
                    "The management console has been deconfigured for database: {0}" },
            {
                    "EMCTL_MISSING",
                    "Script {0} does not exist. The database console will not be stopped" },
            { "EMCA_DECONFIG_START",
            "\nConfiguration assistant: START" },
            { "EMCA_DECONFIG_LOG_LOCATION",
                    "\nConfiguration assistant deconfiguration trace file location: {0} \n" },
            { "EMCA_DECONFIG_FINISH",
            "Configuration assistant: STOP" },

            { "EMCA_CHECK_DB",
            "Checking the configuration of database {0}" },
            { "EMCA_CHECK_ASM",
            "Checking the configuration of ASM instance {0}" },
            { "EMCA_CHECK_LSNR",
            "Checking the configuration of listener {0}" },
            { "PROVIDE_PROPERTY",
            "Specify the property {0}" },
            { "ORIGINAL_LSNR_PORT",
            "Original listener port of database {0}" },
            { "ORIGINAL_ASM_LSNR_PORT",
            "Original listener port of the ASM instance" },
            { "CLEAN_ASM",
            "Updating ASM instance management targets (if any)" },
            { "CLEAN_LSNR",
            "Updating listener management targets (if any)" },
            { "UPDATED_LSNR_TARGET",
            "Management targets updated for listeners with prefix {0}" },
            { "UPDATED_LSNR_TARGET_FAILED",
            "Unable to update management targets for listeners with prefix {0}" },
            { "UPDATE_ASM_FAILED",
            "Unable to update management targets for ASM instance {0}" },
            { "UPDATE_ASM_SUCC",
            "Management targets updated for ASM instance {0}" },
            { "UPDATE_DB_FAILED",
            "Unable to update the management configuration for database {0}" },
            { "UPDATE_DB_SUCC",
            "Management configuration updated for database {0}" },
            { "NO_LSNR_TO_MIGRATE",
            "No listener management targets to migrate" },
            { "LSNR_TO_MIGRATE",
            "Will update management targets for listeners with prefix {0}" },
            { "NO_ASM_TO_UPDATE",
            "No ASM instance management targets to update" },
            { "ASM_TO_UPDATE",
            "Will update management targets for ASM instance {0}" },
            { "NO_ASM_PORT",
            "No port specified for the old (or original) listener managing the ASM instance" },
            { "NO_DB_PORT",
            "No port specified for the old (or original) listener managing database {0}" },
            { "NO_CA_PATH",
            "No path specified for the central agent managing database {0}" },
            { "NO_DB_TO_UPDATE",
            "No management configuration to update for databases" },
            { "DB_TO_UPDATE",
            "Will update the management configuration for the following databases: {0}" },
            { "SKIPPING_GC_REG",
            "target registration with the central agent" },
            { "SKIPPING_GC_UNREG",
            "target unregistration from the central agent" } };

    /**
     * ListResourceBundle calls this to build its key-to-text table, reading each inner pair as key
     * then value. Texts that begin or end with \n, such as EMCA_DECONFIG_START and
     * EMCA_DECONFIG_LOG_LOCATION, print with a blank line before or after them, so those line
     * breaks belong to the message and not to the caller. A key added here should also get a
     * French text with the same {n} placeholders, since DeconfigMessagesTest compares the key sets
     * and placeholders of both bundles.
     */
    @Override
    protected Object[][] getContents() {
        // ResourceBundle.getBundle makes this base bundle the parent of a locale bundle it loads,
        // so a key that bundle lacks is found here; a key missing here too makes getString throw
        // MissingResourceException.
        return resources;
    }
}
