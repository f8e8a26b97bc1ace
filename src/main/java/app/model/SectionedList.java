package app.model;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Name sections keyed by letter. T is the item type; P is the section type that toPairList builds
 * from a key and its items (a Pair of the key and the item list).
 */
public class SectionedList<P, T> {

  private Map<String, List<T>> groups;

  private Map<String, List<T>> getGroups() {
    return groups;
  }

  /**
   * Follows the map's iteration order and drops keys whose list is null. groups must be set before
   * this is called.
   */
  @SuppressWarnings("unchecked")
  public List<P> toPairList() {
    Map<String, List<T>> list = getGroups();
    List<P> pairList = new ArrayList<>();

    for (String key : list.keySet()) {
      List<T> secondList = list.get(key);
      if (secondList != null) {
        pairList.add((P) new Pair<>(key, secondList));
      }
    }
    return pairList;
  }
}
