package mediation;

/**
 * Stand-in for the AdMob mediation adapter listener type.
 */
public interface AdapterListener {
}
