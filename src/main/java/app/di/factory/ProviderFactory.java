/*
 * Adapts a provider of f8.b_2 into a d_2 that yields ApolloClientWrapper. Each get() pulls a value
 * from the provider and wraps it in a new wrapper.
 */
package app.di.factory;

import yo.d_2;

public final class ProviderFactory implements d_2<ApolloClientWrapper> {

    private final pq.a_2<f8.b_2> provider;

    public ProviderFactory(pq.a_2<f8.b_2> provider) {
        this.provider = provider;
    }

    public static ProviderFactory create(pq.a_2<f8.b_2> provider) {
        return new ProviderFactory(provider);
    }

    public static ApolloClientWrapper wrap(f8.b_2 apolloClient) {
        return new ApolloClientWrapper(apolloClient);
    }

    @Override
    public ApolloClientWrapper get() {
        return wrap(provider.get());
    }
}
