package app.data;

import yo.d_2;

/**
 * Builds a new ReferralRepository from a store on every get call.
 */
public final class SingleStoreFactory implements d_2<ReferralRepository> {
    private final pq.a_2<f8.b_2> storeProvider;

    public SingleStoreFactory(pq.a_2<f8.b_2> storeProvider) {
        this.storeProvider = storeProvider;
    }

    public static SingleStoreFactory create(pq.a_2<f8.b_2> storeProvider) {
        return new SingleStoreFactory(storeProvider);
    }

    public static ReferralRepository newInstance(f8.b_2 store) {
        return new ReferralRepository(store);
    }

    /**
     * No instance is cached here; sharing depends on the store provider.
     */
    @Override
    public ReferralRepository get() {
        return newInstance(this.storeProvider.get());
    }
}
