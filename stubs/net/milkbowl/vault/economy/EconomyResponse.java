// Stand-in for the Vault API, which no registry here serves: only what SI calls. Economy plug-ins implement it.
package net.milkbowl.vault.economy;

public class EconomyResponse {

    private final boolean success;

    public EconomyResponse(boolean success) {
        this.success = success;
    }

    public boolean transactionSuccess() {
        return success;
    }
}
