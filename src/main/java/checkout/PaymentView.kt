package checkout

/** Where the account screen reads the current cart's delivery info (the payment gateway). */
interface PaymentView
