/*
 * Builds a SearchViewModel from five repositories. The constructor keeps one provider per
 * repository, get() resolves them all, and newInstance hands the resulting instances to the view
 * model's constructor.
 */
package persian.number.android.ui.search;

import dagger.internal.Factory;

import javax.inject.Provider;

import persian.number.android.data.repository.AuthRepository;
import persian.number.android.data.repository.RecentCallsRepository;
import persian.number.android.data.repository.SearchRepository;
import persian.number.android.data.repository.SuggestionRepository;
import persian.number.android.data.repository.SystemRepository;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  /**
   * The provider fields are final and set once. Their declaration order matches the argument order
   * of create, the constructor and newInstance.
   */
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<RecentCallsRepository> recentCallsRepositoryProvider;

  private final Provider<SystemRepository> systemRepositoryProvider;

  private final Provider<SuggestionRepository> suggestionRepositoryProvider;

  public SearchViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<RecentCallsRepository> recentCallsRepositoryProvider,
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<SuggestionRepository> suggestionRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.recentCallsRepositoryProvider = recentCallsRepositoryProvider;
    this.systemRepositoryProvider = systemRepositoryProvider;
    this.suggestionRepositoryProvider = suggestionRepositoryProvider;
  }

  /**
   * Resolves every provider on each call, in the order auth, search, recent calls, system,
   * suggestion, and builds a new view model. Because each parameter has a distinct repository
   * type, passing them out of order would fail to compile rather than silently mix up
   * dependencies.
   */
  @Override
  public SearchViewModel get() {
    return newInstance(authRepositoryProvider.get(), searchRepositoryProvider.get(), recentCallsRepositoryProvider.get(), systemRepositoryProvider.get(), suggestionRepositoryProvider.get());
  }

  /**
   * Static entry point that only wraps the constructor, taking the five providers in the same
   * order.
   */
  public static SearchViewModel_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<RecentCallsRepository> recentCallsRepositoryProvider,
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<SuggestionRepository> suggestionRepositoryProvider) {
    return new SearchViewModel_Factory(authRepositoryProvider, searchRepositoryProvider, recentCallsRepositoryProvider, systemRepositoryProvider, suggestionRepositoryProvider);
  }

  /**
   * Builds the view model directly from resolved repositories, so a caller that already holds
   * instances needs no providers. The argument order must stay aligned with SearchViewModel's
   * constructor.
   */
  public static SearchViewModel newInstance(AuthRepository authRepository,
      SearchRepository searchRepository, RecentCallsRepository recentCallsRepository,
      SystemRepository systemRepository, SuggestionRepository suggestionRepository) {
    return new SearchViewModel(authRepository, searchRepository, recentCallsRepository, systemRepository, suggestionRepository);
  }
}
