/*
 * Mutable value object for a user-lists screen, holding tab, query, sort, page, listId and
 * creator. A mask constructor and copy fill in defaults. equals, hashCode and toString cover all
 * six fields. tab, query and sort must be non-null, while listId and creator may be null.
 */
package app.ui;

import util.StringUtils;
import e4.Intrinsics;

public final class UserListsState {
  public String tab;
  public int page;
  public final String listId; public String creator;
  public String query; public String sort;

  /**
   * Each set mask bit replaces an argument with a default: 1 gives tab "public", 2 query "", 4
   * sort "newest", 8 page 1, 16 listId null and 32 creator null. With bit 2 or 4 clear, query or
   * sort stays null, and the six-argument constructor rejects it. Mask 63 gives public, "",
   * newest, 1, null, null.
   */
  public UserListsState(String tab, String listId, String creator, int mask) { this(((mask & 1) != 0 ? "public" : tab), ((mask & 2) != 0 ? "" : null), ((mask & 4) != 0 ? "newest" : null), ((mask & 8) != 0 ? 1 : 0), ((mask & 16) != 0 ? null : listId), ((mask & 32) != 0 ? null : creator)); }

  /**
   * Set bits keep the old field. Clear bits take page or listId from the arguments and null for
   * the other fields. For example, mask 23 (1+2+4+16) with page 3 keeps tab, query, sort and
   * listId, sets page to 3 and clears creator to null. Bits 1, 2 and 4 must be set, or the null
   * checks fail.
   */
  public static UserListsState copy(UserListsState state, int page, String listId, int mask) {
    String creator = null;
    String tab;
    if ((mask & 1) != 0) { tab = state.tab; } else { tab = null; }
    String query;
    if ((mask & 2) != 0) { query = state.query; } else { query = null; }
    String sort;
    if ((mask & 4) != 0) { sort = state.sort; } else { sort = null; }
    int newPage = (mask & 8) != 0 ? state.page : page;
    String newListId = (mask & 16) != 0 ? state.listId : listId;
    String newCreator = (mask & 32) != 0 ? state.creator : creator;
    Intrinsics.checkNotNullParameter(tab, "tab");
    Intrinsics.checkNotNullParameter(query, "query");
    Intrinsics.checkNotNullParameter(sort, "sort");
    return new UserListsState(tab, query, sort, newPage, newListId, newCreator);
  }

  public UserListsState(String tab, String query, String sort, int page, String listId, String creator) { Intrinsics.checkNotNullParameter(tab, "tab"); Intrinsics.checkNotNullParameter(query, "query"); Intrinsics.checkNotNullParameter(sort, "sort"); this.tab = tab; this.query = query; this.sort = sort; this.page = page; this.listId = listId; this.creator = creator; }

  @Override public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof UserListsState)) return false;
    UserListsState state = (UserListsState) other;
    if (!Intrinsics.areEqual(tab, state.tab)) return false;
    if (!Intrinsics.areEqual(query, state.query)) return false;
    if (!Intrinsics.areEqual(sort, state.sort)) return false;
    if (page != state.page) return false;
    if (!Intrinsics.areEqual(listId, state.listId)) return false;
    if (!Intrinsics.areEqual(creator, state.creator)) return false;
    return true;
  }

  @Override public int hashCode() {
    int result = tab.hashCode() * 31;
    int hash = StringUtils.accumulateHash(query, result, 31);
    int sum = (StringUtils.accumulateHash(sort, hash, 31) + page) * 31;
    result = (sum + ((listId == null) ? 0 : listId.hashCode())) * 31;
    return result + ((creator != null) ? creator.hashCode() : 0);
  }

  @Override public String toString() { String tab = this.tab, query = this.query, sort = this.sort;
    String creator = this.creator;
    int page = this.page;
    return "UserListsState(tab=" + tab + ", query=" + query + ", sort=" + sort + ", page=" + page + ", listId=" + listId + ", creator=" + creator + ")"; }
}
