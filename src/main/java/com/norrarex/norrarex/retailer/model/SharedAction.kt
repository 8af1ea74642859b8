package com.norrarex.norrarex.retailer.model

/** What the retailer screen sends into HomeActionProcessor.createActionTransformer(). */
sealed class SharedAction

/** Asks for nothing; answered with Idle. */
object ActionStub : SharedAction()

/** One round of loads; the results are reported together as ActionResults. */
class ActionBatch(val actions: List<Action>) : SharedAction()

/** Re-reads the challenges onboarding flag. */
object RefreshRequest : SharedAction()

/** Re-reads whether challenges onboarding applies (flag present and challenges enabled). */
object ResetRequest : SharedAction()

/** Refreshes the content flag whose id was saved under key. */
class ArticleTracking(val key: String) : SharedAction()

object ActionSignal : SharedAction()

/** One load in an ActionBatch. */
sealed class Action

class BannerAction(val retailerId: Int) : Action()
class BannerUpdateAction(val retailerId: Int) : Action()
class InAppPurchaseAction(val retailerId: Long) : Action()
class InAppPurchaseUpdateAction(val retailerId: Long) : Action()
class PointsAction(val retailerId: Int) : Action()
class PointsUpdateAction(val retailerId: Int) : Action()
class VoucherAction(val retailerId: Long) : Action()
class VoucherUpdateAction(val retailerId: Long) : Action()
class StampCardAction(val retailerId: Long) : Action()
class StampCardUpdateAction(val retailerId: Long) : Action()
class ReferralsAction(val retailerId: Long) : Action()
class ReferralsUpdateAction(val retailerId: Long) : Action()
object ModuleOrderingAction : Action()
object ModuleOrderingUpdateAction : Action()
class SeasonAction(val retailerId: Int) : Action()
class SeasonUpdateAction(val retailerId: Int) : Action()
class MenuUpdateAction(val retailerId: Long) : Action()
class OrderingAction(val retailerId: Int) : Action()
object OnboardingCellAction : Action()

/** The onboarding cell was tapped: refresh the flag saved under key. */
class OnboardingCellSelectAction(val key: String) : Action()

/** The student verification state from the content flags and memberships. */
object InitialLoad : Action()
