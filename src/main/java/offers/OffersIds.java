package offers;

// Resource id: the view the offers screens show their fragments in.
public final class OffersIds {
    public static final int fragmentContainer = R.id.content_frame;
}
