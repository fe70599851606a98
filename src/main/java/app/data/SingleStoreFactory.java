/*
 * Dagger factory that builds a ReferralRepository from an ApolloClient alone. get resolves the
 * provider and calls newInstance.
 */
package app.data;

import com.apollographql.apollo3.ApolloClient;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SingleStoreFactory implements Factory<ReferralRepository> {
    private final Provider<ApolloClient> storeProvider;

    public SingleStoreFactory(Provider<ApolloClient> storeProvider) {
        this.storeProvider = storeProvider;
    }

    public static SingleStoreFactory create(Provider<ApolloClient> storeProvider) {
        return new SingleStoreFactory(storeProvider);
    }

    public static ReferralRepository newInstance(ApolloClient store) {
        return new ReferralRepository(store);
    }

    @Override
    public ReferralRepository get() {
        // No caching: each call constructs a new repository.
        return newInstance(this.storeProvider.get());
    }
}
