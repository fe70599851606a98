package app.data;

import yo.d_2;

/**
 * Builds a new BankLinkRepository from a store and a BankAccountRepository on every get call.
 */
public final class StoreWithRepositoryFactory implements d_2<BankLinkRepository> {
    private final pq.a_2<BankAccountRepository> bankAccountRepositoryProvider;
    private final pq.a_2<f8.b_2> storeProvider;

    public StoreWithRepositoryFactory(pq.a_2<f8.b_2> storeProvider, pq.a_2<BankAccountRepository> bankAccountRepositoryProvider) {
        this.storeProvider = storeProvider;
        this.bankAccountRepositoryProvider = bankAccountRepositoryProvider;
    }

    public static StoreWithRepositoryFactory create(pq.a_2<f8.b_2> storeProvider, pq.a_2<BankAccountRepository> bankAccountRepositoryProvider) {
        return new StoreWithRepositoryFactory(storeProvider, bankAccountRepositoryProvider);
    }

    /**
     * Argument order matches the BankLinkRepository constructor: store first, then the account
     * repository.
     */
    public static BankLinkRepository newInstance(f8.b_2 store, BankAccountRepository bankAccountRepository) {
        return new BankLinkRepository(store, bankAccountRepository);
    }

    @Override
    public BankLinkRepository get() {
        return newInstance(this.storeProvider.get(), this.bankAccountRepositoryProvider.get());
    }
}
