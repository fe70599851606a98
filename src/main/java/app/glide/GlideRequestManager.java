package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.k_2;

import ni.l_2;
import ni.r_2;

import qi.f_2;

/**
 * Request manager that hands out {@link GlideRequestBuilder} instances and
 * applies options as {@link GlideRequestOptions}.
 */
public class GlideRequestManager extends k_2 {
    /**
     * Whatever options are passed in, the superclass always receives a GlideRequestOptions.
     * Foreign options are copied onto a fresh instance.
     */
    @Override
    protected void x(final f_2 toSet) {
        if (toSet instanceof GlideRequestOptions) {
            super.x(toSet);
        } else {
            super.x(new GlideRequestOptions().a(toSet));
        }
    }

    public GlideRequestManager(
            com.bumptech.glide.c_2 glide,
            l_2 lifecycle,
            r_2 treeNode,
            Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> i(Class<ResourceType> resourceClass) {
        // The casts in j, k, p, q, s and loadObject rely on the base methods building their
        // requests through this override.
        return new GlideRequestBuilder<>(
                b, /*requestManager=*/ this, resourceClass, c);
    }

    @Override
    public GlideRequestBuilder<Bitmap> j() {
        return (GlideRequestBuilder<Bitmap>) super.j();
    }

    @Override
    public GlideRequestBuilder<Drawable> k() {
        return (GlideRequestBuilder<Drawable>) super.k();
    }

    @Override
    public GlideRequestBuilder<Drawable> p(Drawable bitmap) {
        return (GlideRequestBuilder<Drawable>) super.p(bitmap);
    }

    @Override
    public GlideRequestBuilder<Drawable> q(Integer resourceId) {
        return (GlideRequestBuilder<Drawable>) super.q(resourceId);
    }

    /**
     * This is a new name, not an override. Calling r directly returns the base builder type.
     */
    public GlideRequestBuilder<Drawable> loadObject(Object o) {
        return (GlideRequestBuilder<Drawable>) super.r(o);
    }

    @Override
    public GlideRequestBuilder<Drawable> s(String string) {
        return (GlideRequestBuilder<Drawable>) super.s(string);
    }

}
