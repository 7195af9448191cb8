package stubserver;

// Review stand-in: approving entrustments, amount changes, cancellations, withdrawals and real-name checks is
// the operator's staff's work. Setting: system property stub.review = "approve" (default: approve each new
// request at once) or "pending" (leave it under review until StubServer.decidePending is called).
final class Review {
    static String mode() { return System.getProperty("stub.review", "approve"); }

    static void submit(StubServer s, Account a, String what, Runnable approve, Runnable reject) {
        Runnable yes = () -> { approve.run(); a.message(what, what + "审核通过"); };
        Runnable no = () -> { reject.run(); a.message(what, what + "审核未通过"); };
        if ("pending".equals(mode())) s.pending.add(new Runnable[]{yes, no});
        else yes.run();
    }
}
