package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.h_2;
import com.bumptech.glide.j_2;
import com.bumptech.glide.k_2;
import com.bumptech.glide.load.resource.bitmap.l_2;

import qi.e_2;

import zh.g_2;

/**
 * Request builder whose chaining methods return this type.
 */
public class GlideRequestBuilder<TranscodeType> extends j_2<TranscodeType>
{
    /**
     * Package-private, so only code in app.glide can create these, as GlideRequestManager.i does.
     */
    GlideRequestBuilder(com.bumptech.glide.c_2 glide,
                        k_2 requestManager,
                        Class<TranscodeType> transcodeClass,
                        Context context)
    {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Each override only narrows the return type so chained calls stay GlideRequestBuilder. Every
     * cast holds only while the superclass method returns this instance or an object of this
     * class.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> j0(e_2<TranscodeType> transitionOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.j0(transitionOptions);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(qi.a_2<?> o) {
        return (GlideRequestBuilder<TranscodeType>) super.a(o);
    }

    /**
     * The cast needs the superclass copy to keep the runtime class. Otherwise it throws
     * ClassCastException.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> d(Class<?> resourceClass) {
        return (GlideRequestBuilder<TranscodeType>) super.d(resourceClass);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> e(bi.a_2 diskCacheStrategy) {
        return (GlideRequestBuilder<TranscodeType>) super.e(diskCacheStrategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> f(l_2 downsampleStrategy) {
        return (GlideRequestBuilder<TranscodeType>) super.f(downsampleStrategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> g(int placeholderId) {
        return (GlideRequestBuilder<TranscodeType>) super.g(placeholderId);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> h(Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.h(drawable);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> w0(Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.w0(drawable);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> x0(Integer resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.x0(resourceId);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> y0(Object model) {
        return (GlideRequestBuilder<TranscodeType>) super.y0(model);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> z0(String model) {
        return (GlideRequestBuilder<TranscodeType>) super.z0(model);
    }

    /**
     * This is a new name, not an override. Calling A0 directly on this type still returns the base
     * builder type, so use this method to keep the chain typed.
     */
    public GlideRequestBuilder<TranscodeType> loadBytes(byte[] model) {
        return (GlideRequestBuilder<TranscodeType>) super.A0(model);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> P() {
        return (GlideRequestBuilder<TranscodeType>) super.P();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> Q() {
        return (GlideRequestBuilder<TranscodeType>) super.Q();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> R() {
        return (GlideRequestBuilder<TranscodeType>) super.R();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> S() {
        return (GlideRequestBuilder<TranscodeType>) super.S();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> V(int width, int height) {
        return (GlideRequestBuilder<TranscodeType>) super.V(width, height);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> W(h_2 priority) {
        return (GlideRequestBuilder<TranscodeType>) super.W(priority);
    }

    @Override
    public <Y> GlideRequestBuilder<TranscodeType> a0(g_2<Y> option, Y value) {
        return (GlideRequestBuilder<TranscodeType>) super.a0(option, value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> b0(zh.e_2 signature) {
        return (GlideRequestBuilder<TranscodeType>) super.b0(signature);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> c0(float sizeMultiplier) {
        return (GlideRequestBuilder<TranscodeType>) super.c0(sizeMultiplier);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> d0(boolean skipMemoryCache) {
        return (GlideRequestBuilder<TranscodeType>) super.d0(skipMemoryCache);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> g0(zh.l_2<Bitmap> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.g0(transformation);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> i0(boolean isTransformationAllowed) {
        return (GlideRequestBuilder<TranscodeType>) super.i0(isTransformationAllowed);
    }
}
