/* Stand-in for the ButterKnife 8+ runtime: butterknife.Unbinder. */
package butterknife;

public interface Unbinder {
    void unbind();

    Unbinder EMPTY = new Unbinder() {
        @Override
        public void unbind() {
        }
    };
}
