package oracle.sysman.emSDK.emd.dtd;

/**
 * Column types of a metric, by name.
 */
public class Metric
{
  /**
   * Column type names; a type id is an index into this array.
   */
  public static final String[] TYPES = {"NUMBER", "STRING"};

  /**
   * Returns the index of the type name in TYPES, 0 (NUMBER) for a null or empty name since
   * COLUMN_TYPE is optional, and -1 for an unknown name.
   */
  public static int getTypeId(String type)
  {
    if (type == null || type.equals(""))
      return 0;
    for (int iter = 0; iter < TYPES.length; iter++)
    {
      if (TYPES[iter].equals(type))
        return iter;
    }
    return -1;
  }
}
