/*
 * Holds the French message texts for Enterprise Manager deconfiguration and gives static access to
 * a locale-chosen message bundle. Each entry pairs a message key with a pattern whose {0} and {1}
 * placeholders are filled by the caller; a doubled apostrophe such as l''agent prints as one
 * apostrophe when the pattern goes through java.text.MessageFormat. getContents hands this table
 * to ListResourceBundle. getResBundle loads the bundle for the JVM default locale by its base name
 * and caches it in a static field that every caller shares, so the bundle it returns is this
 * French class only when the default locale resolves to French.
 */
package oracle.sysman.emcp.deconfig.rsc;

import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * ListResourceBundle answers getString lookups by matching keys against the first column of the
 * rows returned from getContents.
 */
public class EMCPDeconfigRscBndl_fr extends ListResourceBundle {
    /**
     * Cache for getResBundle, shared by every caller and every instance. It stays null until a
     * load succeeds, so a failed load is tried again on the next call.
     */
    static ResourceBundle ms_rbBundle = null;
    // Control Assistant DeConfig messages
    static final Object[][] resources = {
            {
                    "DB_MANAGED_BY_CA",
                    "La base de donn\u00e9es {0} est g\u00e9r\u00e9e par l''agent Enterprise Manager Grid Control situ\u00e9 dans {1}" },
            { "SKIPPING_CHECKPOINT", "Op\u00e9ration ''{0}'' ignor\u00e9e pour la base de donn\u00e9es {1}" },
            {
                    "SPECIFY_CA_PATH",
                    "Indiquez le chemin d''acc\u00e8s du r\u00e9pertoire d''origine Oracle Home de l''agent Enterprise Manager Grid Control g\u00e9rant la base de donn\u00e9es {0}" },
            {
                    "CA_CLEAN_PHASE",
                    "Mise \u00e0 jour des cibles d''agent Enterprise Manager Grid Control pour la base de donn\u00e9es {0}" },
            { "INVALID_PARAM", "Valeur de param\u00e8tre non valide : {0}={1}" },
            { "INVALID_CHECKPOINT", "Op\u00e9ration non valide : {0}" },
            {
                    "DBC_CLEAN_PHASE",
                    "Mise \u00e0 jour de la configuration d''Enterprise Manager Database Control pour la base de donn\u00e9es {0}" },
            {
                    "DBC_CLEAN_SUCCESS",
                    "Enterprise Manager a \u00e9t\u00e9 d\u00e9configur\u00e9 pour la base de donn\u00e9es : {0}" },
            {
                    "EMCTL_MISSING",
                    "Le script {0} n''existe pas. Enterprise Manager Database Control ne sera pas arr\u00eat\u00e9" },
            { "EMCA_DECONFIG_START",
            "\nAssistant Configuration d'Enterprise Manager : DEMARRAGE" },
            { "EMCA_DECONFIG_LOG_LOCATION",
                    "\nEmplacement du fichier trace d''annulation de la configuration EMCA : {0} \n" },
            { "EMCA_DECONFIG_FINISH",
            "Assistant Configuration d'Enterprise Manager : ARRET" },

            { "EMCA_CHECK_DB",
            "V\u00e9rification de la configuration de la base de donn\u00e9es {0}" },
            { "EMCA_CHECK_ASM",
            "V\u00e9rification de la configuration de l''instance ASM {0}" },
            { "EMCA_CHECK_LSNR",
            "V\u00e9rification de la configuration du processus d''\u00e9coute {0}" },
            { "PROVIDE_PROPERTY",
            "Indiquer la propri\u00e9t\u00e9 {0}" },
            { "ORIGINAL_LSNR_PORT",
            "Port du processus d''\u00e9coute d''origine de la base de donn\u00e9es {0}" },
            { "ORIGINAL_ASM_LSNR_PORT",
            "Port du processus d'\u00e9coute d'origine de l'instance ASM" },
            { "CLEAN_ASM",
            "Mise \u00e0 jour des cibles de l'instance ASM Enterprise Manager (le cas \u00e9ch\u00e9ant)" },
            { "CLEAN_LSNR",
            "Mise \u00e0 jour des cibles de processus d'\u00e9coute Enterprise Manager (le cas \u00e9ch\u00e9ant)" },
            { "UPDATED_LSNR_TARGET",
            "Cibles Enterprise Manager mises \u00e0 jour pour les processus d''\u00e9coute dot\u00e9s du pr\u00e9fixe {0}" },
            { "UPDATED_LSNR_TARGET_FAILED",
            "Impossible de mettre \u00e0 jour les cibles Enterprise Manager pour les processus d''\u00e9coute dot\u00e9s du pr\u00e9fixe {0}" },
            { "UPDATE_ASM_FAILED",
            "Impossible de mettre \u00e0 jour les cibles Enterprise Manager pour l''instance ASM {0}" },
            { "UPDATE_ASM_SUCC",
            "Cibles Enterprise Manager mises \u00e0 jour pour l''instance ASM {0}" },
            { "UPDATE_DB_FAILED",
            "Impossible de mettre \u00e0 jour la configuration d''Enterprise Manager pour la base de donn\u00e9es {0}" },
            { "UPDATE_DB_SUCC",
            "Configuration d''Enterprise Manager mise \u00e0 jour pour la base de donn\u00e9es {0}" },
            { "NO_LSNR_TO_MIGRATE",
            "Aucune cible de processus d'\u00e9coute Enterprise Manager \u00e0 migrer" },
            { "LSNR_TO_MIGRATE",
            "Mettra \u00e0 jour les cibles Enterprise Manager pour les processus d''\u00e9coute dot\u00e9s du pr\u00e9fixe {0}" },
            { "NO_ASM_TO_UPDATE",
            "Aucune cible de l'instance ASM Enterprise Manager \u00e0 mettre \u00e0 jour" },
            { "ASM_TO_UPDATE",
            "Mettra \u00e0 jour les cibles Enterprise Manager pour l''instance ASM {0}" },
            { "NO_ASM_PORT",
            "Aucun port sp\u00e9cifi\u00e9 pour l'ancien processus d'\u00e9coute (ou celui d'origine) g\u00e9rant l'instance ASM" },
            { "NO_DB_PORT",
            "Aucun port sp\u00e9cifi\u00e9 pour l''ancien processus d''\u00e9coute (ou celui d''origine) g\u00e9rant la base de donn\u00e9es {0}" },
            { "NO_CA_PATH",
            "Aucun chemin d''acc\u00e8s sp\u00e9cifi\u00e9 pour l''agent Enterprise Manager Grid Control g\u00e9rant la base de donn\u00e9es {0}" },
            { "NO_DB_TO_UPDATE",
            "Aucune configuration d'Enterprise Manager \u00e0 mettre \u00e0 jour pour les bases de donn\u00e9es" },
            { "DB_TO_UPDATE",
            "Mettra \u00e0 jour la configuration d''Enterprise Manager pour les bases de donn\u00e9es suivantes : {0}" },
            { "SKIPPING_GC_REG",
            "inscription de la cible aupr\u00e8s de l'agent Grid Control" },
            { "SKIPPING_GC_UNREG",
            "d\u00e9sinscription de la cible aupr\u00e8s de l'agent Grid Control" } };

    /**
     * The same static array is returned on every call. Each row must hold exactly a key followed
     * by its text.
     */
    @Override
    protected Object[][] getContents() {
        return resources;
    }

    /**
     * Returns the cached bundle after the first successful load, or null when loading fails.
     */
    public static ResourceBundle getResBundle() {
        // Once a bundle is cached it is reused, so a later change of the default locale has no
        // effect on what this returns.
        if (ms_rbBundle != null)
            return ms_rbBundle;

        try {
            // The lookup uses the base name without the _fr suffix. Java then picks the variant
            // matching Locale.getDefault(), for example EMCPDeconfigRscBndl_fr when the default
            // locale is French, and falls back through the usual candidate chain to the base
            // bundle.
            ms_rbBundle = ResourceBundle.getBundle(
                    "oracle.sysman.emcp.deconfig.rsc.EMCPDeconfigRscBndl",
                    Locale.getDefault());
        } catch (Exception ex1) {
            // Any exception is swallowed here, including MissingResourceException when no
            // candidate bundle exists, so callers must check for a null result.
            ms_rbBundle = null;
        }

        // Holds either the newly loaded bundle or null after a failed attempt.
        return ms_rbBundle;

    }
}
