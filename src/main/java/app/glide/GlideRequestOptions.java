package app.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.h_2;

import qi.f_2;

import zh.e_2;
import zh.g_2;
import zh.l_2;

/**
 * Request options whose chaining methods return this type.
 */
public final class GlideRequestOptions extends f_2 {

    /**
     * Each override only narrows the return type so chained calls stay GlideRequestOptions. Every
     * cast holds only while the superclass method returns this instance or an object of this
     * class.
     */
    @Override
    public GlideRequestOptions V(int width, int height) {
        return (GlideRequestOptions) super.V(width, height);
    }

    @Override
    public GlideRequestOptions W(h_2 priority) {
        return (GlideRequestOptions) super.W(priority);
    }

    @Override
    public <Y> GlideRequestOptions a0(g_2<Y> option, Y value) {
        return (GlideRequestOptions) super.a0(option, value);
    }

    @Override
    public GlideRequestOptions b0(e_2 signature) {
        return (GlideRequestOptions) super.b0(signature);
    }

    @Override
    public GlideRequestOptions c0(float sizeMultiplier) {
        return (GlideRequestOptions) super.c0(sizeMultiplier);
    }

    @Override
    public GlideRequestOptions d0(boolean value) {
        return (GlideRequestOptions) super.d0(value);
    }

    @Override
    public GlideRequestOptions g0(l_2<Bitmap> transformation) {
        return (GlideRequestOptions) super.g0(transformation);
    }

    @Override
    public GlideRequestOptions i0(boolean isTransformationAllowed) {
        return (GlideRequestOptions) super.i0(isTransformationAllowed);
    }

    /**
     * GlideRequestManager.x relies on this to copy options of another type into a
     * GlideRequestOptions.
     */
    @Override
    public GlideRequestOptions a(qi.a_2<?> o) {
        return (GlideRequestOptions) super.a(o);
    }

    @Override
    public GlideRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    /**
     * The cast needs the superclass copy to keep the runtime class. Otherwise it throws
     * ClassCastException.
     */
    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public GlideRequestOptions d(Class<?> resourceClass) {
        return (GlideRequestOptions) super.d(resourceClass);
    }

    @Override
    public GlideRequestOptions e(bi.a_2 diskCacheStrategy) {
        return (GlideRequestOptions) super.e(diskCacheStrategy);
    }

    @Override
    public GlideRequestOptions f(com.bumptech.glide.load.resource.bitmap.l_2 downsampleStrategy) {
        return (GlideRequestOptions) super.f(downsampleStrategy);
    }

    @Override
    public GlideRequestOptions g(int placeholderId) {
        return (GlideRequestOptions) super.g(placeholderId);
    }

    @Override
    public GlideRequestOptions h(Drawable drawable) {
        return (GlideRequestOptions) super.h(drawable);
    }

    @Override
    public GlideRequestOptions P() {
        return (GlideRequestOptions) super.P();
    }

    @Override
    public GlideRequestOptions Q() {
        return (GlideRequestOptions) super.Q();
    }

    @Override
    public GlideRequestOptions R() {
        return (GlideRequestOptions) super.R();
    }

    @Override
    public GlideRequestOptions S() {
        return (GlideRequestOptions) super.S();
    }
}
