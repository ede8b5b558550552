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
                    "Database {0} is managed by the Enterprise Manager Grid Control agent located in {1}" },
            { "SKIPPING_CHECKPOINT", "Operation ''{0}'' skipped for database {1}" },
            {
                    "SPECIFY_CA_PATH",
                    "Specify the path of the Oracle Home directory of the Enterprise Manager Grid Control agent managing database {0}" },
            {
                    "CA_CLEAN_PHASE",
                    "Updating Enterprise Manager Grid Control agent targets for database {0}" },
            { "INVALID_PARAM", "Invalid parameter value: {0}={1}" },
            { "INVALID_CHECKPOINT", "Invalid operation: {0}" },
            {
                    "DBC_CLEAN_PHASE",
                    "Updating the Enterprise Manager Database Control configuration for database {0}" },
            {
                    "DBC_CLEAN_SUCCESS",
                    "Enterprise Manager has been deconfigured for database: {0}" },
            {
                    "EMCTL_MISSING",
                    "Script {0} does not exist. Enterprise Manager Database Control will not be stopped" },
            { "EMCA_DECONFIG_START",
            "\nEnterprise Manager Configuration Assistant: START" },
            { "EMCA_DECONFIG_LOG_LOCATION",
                    "\nEMCA deconfiguration trace file location: {0} \n" },
            { "EMCA_DECONFIG_FINISH",
            "Enterprise Manager Configuration Assistant: STOP" },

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
            "Updating Enterprise Manager ASM instance targets (if any)" },
            { "CLEAN_LSNR",
            "Updating Enterprise Manager listener targets (if any)" },
            { "UPDATED_LSNR_TARGET",
            "Enterprise Manager targets updated for listeners with prefix {0}" },
            { "UPDATED_LSNR_TARGET_FAILED",
            "Unable to update Enterprise Manager targets for listeners with prefix {0}" },
            { "UPDATE_ASM_FAILED",
            "Unable to update Enterprise Manager targets for ASM instance {0}" },
            { "UPDATE_ASM_SUCC",
            "Enterprise Manager targets updated for ASM instance {0}" },
            { "UPDATE_DB_FAILED",
            "Unable to update the Enterprise Manager configuration for database {0}" },
            { "UPDATE_DB_SUCC",
            "Enterprise Manager configuration updated for database {0}" },
            { "NO_LSNR_TO_MIGRATE",
            "No Enterprise Manager listener targets to migrate" },
            { "LSNR_TO_MIGRATE",
            "Will update Enterprise Manager targets for listeners with prefix {0}" },
            { "NO_ASM_TO_UPDATE",
            "No Enterprise Manager ASM instance targets to update" },
            { "ASM_TO_UPDATE",
            "Will update Enterprise Manager targets for ASM instance {0}" },
            { "NO_ASM_PORT",
            "No port specified for the old (or original) listener managing the ASM instance" },
            { "NO_DB_PORT",
            "No port specified for the old (or original) listener managing database {0}" },
            { "NO_CA_PATH",
            "No path specified for the Enterprise Manager Grid Control agent managing database {0}" },
            { "NO_DB_TO_UPDATE",
            "No Enterprise Manager configuration to update for databases" },
            { "DB_TO_UPDATE",
            "Will update the Enterprise Manager configuration for the following databases: {0}" },
            { "SKIPPING_GC_REG",
            "target registration with the Grid Control agent" },
            { "SKIPPING_GC_UNREG",
            "target unregistration from the Grid Control agent" } };

    @Override
    protected Object[][] getContents() {
        return resources;
    }
}
