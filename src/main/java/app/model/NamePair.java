/*
 * Holds two string values, readable through getters only.
 */
package app.model;

public class NamePair {
  private String firstValue;
  private String secondValue;

  public String getSecondValue() {
    return secondValue;
  }

  public String getFirstValue() {
    return firstValue;
  }
}
