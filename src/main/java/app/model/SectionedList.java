package app.model;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SectionedList {

  private Map<String, List<NamePair>> groups;

  private Map<String, List<NamePair>> getGroups() {
    return groups;
  }

  /**
   * Follows the map's iteration order and drops keys whose list is null. groups must be set before
   * this is called.
   */
  public List<Pair<String, List<NamePair>>> toPairList() {
    Map<String, List<NamePair>> list = getGroups();
    List<Pair<String, List<NamePair>>> pairList = new ArrayList<>();

    for (String key : list.keySet()) {
      List<NamePair> secondList = list.get(key);
      if (secondList != null) {
        pairList.add(new Pair<>(key, secondList));
      }
    }
    return pairList;
  }
}
